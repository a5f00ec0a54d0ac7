/*
 * Carries out a share once the user picks a share way, using the image path, platform entry,
 * title, URL and description given at construction. It builds the bitmap on the calling thread.
 * Then, on a background thread, it routes by share way to presenter link content, to saving that
 * bitmap in the gallery, or to web-page sharing. The share is logged in the history view model
 * only when both the title and the url are set.
 */
package com.cyrotor.centalinemacau.ui.building.List

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response.ShareResponse
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response.ShareUrlListData
import kotlin.concurrent.thread
import app.util.SaveToGalleryHelper
import app.util.loadBitmap
import app.util.shareWebPage
import app.util.toShareLinkContent
import com.cyrotor.centalinemacau.widgets.share.WxShareCallback

/**
 * Shares the chosen building through the selected share way and records the share.
 */
class ShareResultHandler(
    private val imagePath:  String?,
    private val activity:   BuildingListActivity,
    private val data:       ShareUrlListData?,
    private val title:      String?,
    private val url:        String?,
    private val desc:       String?
) : Function2<Int, ShareResponse?, Unit> {

    override fun invoke(shareWay: Int, response: ShareResponse?) =
        onShareResponse(shareWay, response)

    private fun onShareResponse(shareWay: Int, response: ShareResponse?) {
        // The bitmap is decoded before the thread starts, so the image load runs on whichever
        // thread invokes this handler; a non-empty imagePath wins and is loaded as a share logo.
        val bitmap = when {
            !imagePath.isNullOrEmpty() ->
                loadBitmap(activity, imagePath, isShareLogo = true)
            // The share image is read from activity.shareResponse; without one the center drawable
            // is scaled to 400x350, and all remaining cases use bg_wx_card at 300x600.
            data != null && shareWay == WxShareCallback.WX_SHARE_SESSION ->
                if (!activity.shareResponse?.shareImage.isNullOrEmpty())
                    loadBitmap(activity, activity.shareResponse?.shareImage, isShareLogo = true)
                else
                    Bitmap.createScaledBitmap(
                        BitmapFactory.decodeResource(activity.getResources(), R.drawable.center),
                        400, 350, true
                    )
            else ->
                Bitmap.createScaledBitmap(
                    BitmapFactory.decodeResource(activity.getResources(), R.drawable.bg_wx_card),
                    300, 600, true
                )
        }
        thread {
            when (shareWay) {
                WxShareCallback.WX_SHARE_LINK -> activity.presenter.show(toShareLinkContent(activity, url))
                // The scan way saves the bitmap only when the title and url are both non-null;
                // otherwise it does nothing.
                WxShareCallback.WX_SHARE_SCAN -> if (title != null && url != null) {
                    SaveToGalleryHelper.saveBitmap(
                        activity, activity, bitmap, title, url,
                        activity.permissionForFragmentResultFactory
                    )
                }
                else -> shareWebPage(activity, bitmap, title, desc, url, shareWay, data)
            }
        }
        // This is logged on the calling thread without waiting for the share to finish, and a null
        // title or url skips the record.
        if (title != null && url != null) {
            activity.wxShareHistoryViewModel.insertWxShareHistory(
                activity, activity::class.java.simpleName, title, url, 1, shareWay
            )
        }
    }
}
