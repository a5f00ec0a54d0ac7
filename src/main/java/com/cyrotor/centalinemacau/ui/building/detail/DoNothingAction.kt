/*
 * A single shared no-argument callback whose invoke has no effect, for places that need an action
 * but must do nothing.
 */
package com.cyrotor.centalinemacau.ui.building.detail

object DoNothingAction : () -> Unit {
    override fun invoke() {
        doNothing()
    }

    private fun doNothing() {

    }
}
