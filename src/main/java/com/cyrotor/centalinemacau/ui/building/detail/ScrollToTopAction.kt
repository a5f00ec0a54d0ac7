package com.cyrotor.centalinemacau.ui.building.detail

/** Scrolls the recycler view to the top; invoked, brings the secondary list back to its first item. */
class ScrollToTopAction(private val activity: BuildingDetailActivity) : Function0<Unit> {
    /**
     * Jumps to position 0 at once with no smooth scroll.
     */
    fun scrollToTop() {
        activity.binding.recyclerView.scrollToPosition(0)
    }

    override fun invoke() {
        activity.binding.secondaryList.scrollToPosition(0)
    }
}
