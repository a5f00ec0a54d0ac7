package com.cyrotor.centalinemacau.ui.building.List

import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.response.BuildingListHeader
import app.util.finishRefreshOrLoad

/**
 * Finishes a refresh or load-more for the given page of results.
 */
class LoadMoreStateUpdater(
    private val activity: BuildingListActivity,
    private val result: ResponseResult<BuildingListHeader>,
    private val page: Int
) : () -> Unit {
    override fun invoke() {
        // More pages remain while the total exceeds the items loaded so far (20 per page)
        activity.binding.recyclerView.finishRefreshOrLoad(result.data.total > page * 20)
        // Page 1 is a fresh load, so the list jumps back to its first item.
        if (page == 1) activity.binding.recyclerView.scrollToPosition(0)
    }
}
