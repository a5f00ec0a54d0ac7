/*
 * Handles the result of the building share dialog. It picks the share entry whose platform is 1
 * and starts a background thread that builds and sends the share image. It then records the share
 * in the activity's share history on the calling thread.
 */
package com.cyrotor.centalinemacau.ui.building.detail

import app.adapter.Cell
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response.ShareResponse
import kotlin.concurrent.thread

class BuildingShareCallback(
    private val activity: BuildingDetailActivity,
    private val title: String,
    private val shareKey: String,
    private val cell: Cell
) : (Int, Int, ShareResponse?) -> Unit {
    override fun invoke(
        lp: Int,
        position: Int,
        response: ShareResponse?
    ) {
        // First share entry whose platform is 1
        val shareData = response?.shareUrlList?.firstOrNull { it.sharePlatform == 1 }
        // The image task runs on a new thread and nothing waits for it, so the history call below
        // is not ordered against the share itself.
        thread(
            block = BuildingShareImageTask(
                cell,
                position,
                activity,
                shareData,
                lp,
                response,
                shareKey,
                title
            )
        )
        activity.shareWxHistory(title, shareKey, lp)
    }

}
