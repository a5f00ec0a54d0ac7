package com.cyrotor.centalinemacau.ui.building.detail

import com.cyrotor.centalinemacau.data.ResponseResultHeader
import com.cyrotor.centalinemacau.data.response.TransactionItemResponse

/** Scrolls to the top on the first page and ends loading when fewer than 20 items arrived. */
class TransactionListLoader(private val activity: BuildingDetailActivity, private val header: ResponseResultHeader<TransactionItemResponse>) {
    fun checkLoadMore() {
        // Only the first page resets the scroll; later pages keep the current position.
        if (activity.pageNumber == 1) {
            activity.binding.recyclerView.scrollToPosition(0)
        }
        // Throws if result is null; a page of fewer than 20 items, such as 19, is treated as the
        // last page.
        if (header.result!!.size < 20) {
            activity.binding.refreshLayout.b()
        }
    }
}
