package com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.building.detail

internal class ScrollToTopAction(private val activity: PrivateBuildingDetailActivity) : () -> Unit {
    override fun invoke() {
        // Scrolls the secondary list, not the image list.
        activity.binding.secondaryList.scrollToPosition(0)
    }
}
