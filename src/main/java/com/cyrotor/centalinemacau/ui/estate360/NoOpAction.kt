package com.cyrotor.centalinemacau.ui.estate360

/**
 * An action that does nothing, for callbacks that require one.
 */
object NoOpAction : () -> Unit {
    override fun invoke() {

    }

}
