package com.cyrotor.centalinemacau.ui.building.detail

import app.adapter.Cell
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response.ShareResponse
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response.ShareUrlListData
import holder.ShopHolder
import kotlin.concurrent.thread
import kotlin.jvm.internal.Ref.ObjectRef

/**
 * 微信分享結果 callback 處理。
 */
internal class ShareResponseHandler(
    private val activity: BuildingDetailActivity,
    private val cell: Cell,
    private val shareUrl: String,
) : (@ParameterName("type") Int, @ParameterName("imageIndex") Int, @ParameterName("shareResponse") ShareResponse?) -> Unit {
    override fun invoke(type: Int, imageIndex: Int, shareResponse: ShareResponse?) {
        val sales = activity.formatShopSummary((cell as ShopHolder).detail)
        var shareDirectType = ObjectRef<ShareUrlListData?>()
        if (shareResponse != null) {
            // Keeps only the first URL entry with sharePlatform 1; a null response, a null list or
            // no match leaves the holder null.
            shareDirectType.element = shareResponse.shareUrlList?.firstOrNull { it.sharePlatform == 1 }
        }
        // Image loading and sharing run on a new background thread, so the history insert below
        // does not wait for them and may finish first.
        thread(block = ShareImageTask(cell, activity, shareDirectType, type, shareResponse, shareUrl, sales, imageIndex))
        // Records every share attempt with source 3 and the chosen type, whether or not the
        // background share succeeds.
        activity.wxShareHistoryViewModel.insertWxShareHistory(activity,
            activity.javaClass.simpleName, sales, shareUrl, 3, type)
    }
}
