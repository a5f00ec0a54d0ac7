package com.cyrotor.centalinemacau.ui.building.detail

/** Scrolls the recycler view to the top. */
class ScrollToTopAction(private val activity: BuildingDetailActivity) {
    /**
     * Jumps to position 0 at once with no smooth scroll.
     */
    fun scrollToTop() {
        activity.binding.recyclerView.scrollToPosition(0)
    }
}
