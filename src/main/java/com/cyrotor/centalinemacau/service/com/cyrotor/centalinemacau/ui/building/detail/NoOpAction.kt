/*
 * A shared callback that does nothing, for places that require an action.
 */
package com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.building.detail

internal object NoOpAction : () -> Unit {
    override fun invoke() {}
}
