/*
 * After a transaction page loads, jumps to the list top on page 1 and calls b on the refresh
 * layout when the page is short.
 */
package com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.building.detail

import com.cyrotor.centalinemacau.data.ResponseResultHeader
import com.cyrotor.centalinemacau.data.response.TransactionItemResponse

class TransactionListLoadedAction(
    private val activity: PrivateBuildingDetailActivity,
    private val header: ResponseResultHeader<TransactionItemResponse>
) : Function0<Unit> {
    override fun invoke() {
        if (activity.pageNumber == 1) {
            activity.binding.recyclerView.scrollToPosition(0)
        }
        // Throws if the header has a null result. A page of 19 items triggers b, while 20 does
        // not.
        val size = header.result?.size!!
        // A page with fewer than 20 items is the last one
        if (size < 20) {
            activity.binding.refreshLayout.b()
        }
    }
}
