/*
 * Singleton no-argument function that does nothing when invoked.
 */
package com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.building.detail

object EmptyAction : Function0<Unit> {
    override fun invoke() {
    }
}
