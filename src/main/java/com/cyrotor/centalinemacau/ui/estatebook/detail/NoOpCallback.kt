/*
 * Singleton no-argument callback whose invoke does nothing when called.
 */
package com.cyrotor.centalinemacau.ui.estatebook.detail

object NoOpCallback : () -> Unit {
    override fun invoke() {
    }
}
