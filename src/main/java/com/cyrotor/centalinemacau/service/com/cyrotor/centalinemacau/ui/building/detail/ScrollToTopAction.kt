/*
 * Jumps the activity's recycler view to position 0 when invoked, without smooth scrolling.
 */
package com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.building.detail

class ScrollToTopAction(
    private val activity: PrivateBuildingDetailActivity
) : Function0<Unit> {
    override fun invoke() {
        activity.binding.recyclerView.scrollToPosition(0)
    }
}
