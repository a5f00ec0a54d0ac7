package com.cyrotor.centalinemacau.ui.building.detail

/**
 * Brings the secondary list back to its first item.
 */
internal class ScrollToTopAction(
    private val activity: BuildingDetailActivity,
) : Function0<Unit> {
    override fun invoke() {
        activity.binding.secondaryList.scrollToPosition(0)
    }
}
