/*
 * Handles the result of the parking share dialog in the same way as the building callback. It
 * picks the platform-1 share entry, starts BuildingShareImageTask on a new thread, and records the
 * share in history. The title it carries is the activity's building description.
 */
package com.cyrotor.centalinemacau.ui.building.detail

import app.adapter.Cell
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response.ShareResponse
import kotlin.concurrent.thread

class ParkingShareCallback(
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
        // The task is not awaited, so the history entry is written whether or not the share later
        // succeeds.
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
