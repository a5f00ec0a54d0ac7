/*
 * Handles the share callback from the parking dialog, which gives a share type, an image index and
 * an optional response. It picks the first url entry with sharePlatform 1 and starts
 * BuildAndShareParkingImageAction on a new thread. It then records the share through
 * shareWxHistory using the current title.
 */
package com.cyrotor.centalinemacau.ui.building.detail

import app.adapter.Cell
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response.ShareResponse
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response.ShareUrlListData
import kotlin.concurrent.thread
import kotlin.jvm.internal.Ref

class ParkingShareResponseHandler(
    private val activity: BuildingDetailActivity,
    private val titleRef: Ref.ObjectRef<String>,
    private val shareTarget: String,
    private val cell: Cell
) : (Int, Int, ShareResponse?) -> Unit {
    override fun invoke(p1: Int, p2: Int, p3: ShareResponse?) {
        onParkingShareResponse(p1, p2, p3)
    }

    private fun onParkingShareResponse(
        shareType: Int,
        value: Int,
        it: ShareResponse?
    ) {
        // Stays null when the response is null, has no list, or has no matching entry. The action
        // then uses a bundled image.
        val shareUrlBean = Ref.ObjectRef<ShareUrlListData?>()
        it?.let {
            // When several entries have sharePlatform 1, the first one wins.
            shareUrlBean.element = it.shareUrlList?.firstOrNull {
                it.sharePlatform == 1
            }
        }
        // thread starts at once and returns, so the history call below runs without waiting for
        // the image work.
        thread(
            block = BuildAndShareParkingImageAction(
                cell,
                value,
                activity,
                shareUrlBean,
                shareType,
                it,
                shareTarget,
                titleRef,
            )
        )

        // Reads the title box now, on the calling thread.
        activity.shareWxHistory(titleRef.element, shareTarget, shareType)
    }
}
