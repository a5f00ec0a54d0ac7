package com.cyrotor.centalinemacau.ui.building.detail

import app.adapter.Cell
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response.ShareResponse
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response.ShareUrlListData
import kotlin.concurrent.thread
import kotlin.jvm.internal.Ref

class ShareResponseHandler(
    private val activity: BuildingDetailActivity,
    private val titleRef: Ref.ObjectRef<String>,
    private val shareTarget: String,
    private val cell: Cell
) : (Int, Int, ShareResponse?) -> Unit {
    override fun invoke(p1: Int, p2: Int, p3: ShareResponse?) {
        onShareResponse(p1, p2, p3)
    }

    /**
     * Picks the first share URL whose sharePlatform is 1, builds and shares the image on a
     * background thread, then records the share.
     */
    private fun onShareResponse(shareType: Int, value: Int, it: ShareResponse?) {
        val shareUrlBean = Ref.ObjectRef<ShareUrlListData?>()
        it?.let {
            shareUrlBean.element = it.shareUrlList?.firstOrNull {
                it.sharePlatform == 1
            }
        }
        // Bitmap loading happens off the main thread because it may fetch over the network.
        thread(
            block = BuildAndShareImageAction(
                cell,
                activity,
                shareUrlBean,
                shareType,
                it,
                shareTarget,
                titleRef,
                value,
            )
        )

        // Runs at once and does not wait for the background share to finish.
        activity.shareWxHistory(titleRef.element, shareTarget, shareType)
    }
}
