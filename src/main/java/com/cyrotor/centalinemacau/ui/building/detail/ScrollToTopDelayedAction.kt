package com.cyrotor.centalinemacau.ui.building.detail

/** Scrolls the recycler view to the top. */
class ScrollToTopDelayedAction(private val activity: BuildingDetailActivity) {
    /**
     * Runs immediately despite the name; there is no delay here.
     */
    fun scrollToTopDelayed() {
        activity.binding.recyclerView.scrollToPosition(0)
    }
}
