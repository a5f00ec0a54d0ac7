/*
 * Ends the list's refresh or load-more state when a page of results arrives, and on the first page
 * scrolls back to the top.
 */
package com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.school.list

import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.response.BuildingListHeader
import app.util.finishRefreshOrLoad

internal class ListRefreshCallback(
    private val activity: SchoolFilterBuildingActivity,
    private final val result: ResponseResult<BuildingListHeader>,
    private val position: Int
) : Function0<Unit> {
    override fun invoke() {
        run()
    }

    /**
     * With a total of 45, page 2 checks 45 > 40, so more can still be loaded; page 3 checks 45 >
     * 60, which is false, so loading ends.
     */
    fun run() {
        val recyclerView = this.activity.binding.recyclerView
        // pages hold 20 items; more can be loaded while the total exceeds the loaded count
        recyclerView.finishRefreshOrLoad(result.data.total > position * 20)
        if (this.position == 1) {
            activity.binding.recyclerView.scrollToPosition(0)
        }
    }
}
