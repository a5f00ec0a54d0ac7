package com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.building.detail

/**
 * Shared action for callers that need a callback but have nothing to do.
 */
internal object NoOpAction : () -> Unit {
    override fun invoke() {
        // Intentionally does nothing.
    }
}
