/*
 * Routes each share callback by whether a title box was given. With a title, it runs
 * BuildAndShareImageAction on a new thread and logs through shareWxHistory. Without one, it treats
 * the cell as a ShopHolder, makes a summary with formatShopSummary, runs ShareImageTask on a new
 * thread, and inserts a history row through wxShareHistoryViewModel. Both paths pick the first url
 * entry with sharePlatform 1.
 */
package com.cyrotor.centalinemacau.ui.building.detail

import app.adapter.Cell
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response.ShareResponse
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response.ShareUrlListData
import holder.ShopHolder
import kotlin.concurrent.thread
import kotlin.jvm.internal.Ref
import kotlin.jvm.internal.Ref.ObjectRef

/**
 * 微信分享結果 callback 處理: a building's share (with its title) or, made from a shop cell and
 * its share url alone, a shop's share.
 */
class ShareResponseHandler(
    private val activity: BuildingDetailActivity,
    private val titleRef: Ref.ObjectRef<String>?,
    private val shareTarget: String,
    private val cell: Cell
) : (Int, Int, ShareResponse?) -> Unit {
    /**
     * Leaves titleRef null, which sends every invoke to the shop path.
     */
    internal constructor(activity: BuildingDetailActivity, cell: Cell, shareUrl: String) : this(activity, null, shareUrl, cell)

    override fun invoke(p1: Int, p2: Int, p3: ShareResponse?) {
        // p1 is the share type, p2 the image index, p3 the optional response.
        if (titleRef == null) onShopShareResponse(p1, p2, p3) else onShareResponse(p1, p2, p3)
    }

    private fun onShareResponse(shareType: Int, value: Int, it: ShareResponse?) {
        // Not null here, because invoke sends null titles to the shop path.
        val titleRef = titleRef!!
        val shareUrlBean = Ref.ObjectRef<ShareUrlListData?>()
        it?.let {
            // The box stays null when no entry matches or the response is null.
            shareUrlBean.element = it.shareUrlList?.firstOrNull {
                it.sharePlatform == 1
            }
        }
        // Image loading and sharing run off the calling thread. The history call below does not
        // wait for them.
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

        activity.shareWxHistory(titleRef.element, shareTarget, shareType)
    }

    /**
     * shareTarget is used as the share url.
     */
    private fun onShopShareResponse(type: Int, imageIndex: Int, shareResponse: ShareResponse?) {
        val shareUrl = shareTarget
        // Throws ClassCastException unless the cell is a ShopHolder.
        val sales = activity.formatShopSummary((cell as ShopHolder).detail)
        var shareDirectType = ObjectRef<ShareUrlListData?>()
        if (shareResponse != null) {
            // The first entry with sharePlatform 1, or null.
            shareDirectType.element = shareResponse.shareUrlList?.firstOrNull { it.sharePlatform == 1 }
        }
        // The shop summary takes the place of the title.
        thread(block = ShareImageTask(cell, activity, shareDirectType, type, shareResponse, shareUrl, sales, imageIndex))
        // Records the activity's simple class name, the summary, the url and the share type. It
        // runs right after the thread starts.
        activity.wxShareHistoryViewModel.insertWxShareHistory(activity,
            activity.javaClass.simpleName, sales, shareUrl, 3, type)
    }
}
