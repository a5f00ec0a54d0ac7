/*
 * Builds share content for an estate and dispatches it by share code. It composes a description
 * from room counts, building area and district, then picks or decodes a bitmap on a background
 * thread. Code 2 shares a link through the activity presenter, code 3 saves the background image
 * to the gallery, and any other code hands the bitmap and texts to shareWebPage. The history
 * record is inserted on the calling thread right after the thread starts, so it does not wait for
 * the share to finish.
 */
package com.cyrotor.centalinemacau.ui.estate360

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.binding.HomeBinding4
import app.util.SaveToGalleryHelper
import app.util.loadBitmap
import app.util.shareWebPage
import app.util.toShareLinkContent
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.response.Estate360Response
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response.ShareResponse
import kotlin.concurrent.thread

class ShareCallback(
    private val estate: Estate360Response,
    private val activity: Estate360DetailActivity,
    private val binding: HomeBinding4
) : (Int, ShareResponse?) -> Unit {
    override fun invoke(share: Int, shareResponse: ShareResponse?) {
        // Takes the first share URL entry with platform 1. It is null when the response or its
        // list is null or has no such entry.
        val shareUrlListData = shareResponse?.shareUrlList?.find {
            it.sharePlatform == 1
        }
        val desc = StringBuffer()
        // v counts the appended room-count parts and decides whether a slash is needed before the
        // area text; zero or null counts are skipped.
        var v = 0
        estate.countF?.let {
            if (it != 0) {
                desc.append("${estate.countF}房")
                v++
            }
        }
        estate.countT?.let {
            if (it != 0) {
                desc.append("${estate.countT}廳")
                v++
            }
        }
        estate.countW?.let {
            if (it != 0) {
                desc.append("${estate.countW}衛")
                v++
            }
        }
        // Area and district are added only when both are present, and the literal text "null"
        // counts as missing. Example: countF=3, countT=2, countW=0, area 800 and district D give
        // "3房2廳/建800呎/D". With no counts the result is just "建800呎/D".
        if (estate.buildingArea != "null" && estate.district != "null" && !estate.buildingArea.isNullOrEmpty() && !estate.district.isNullOrEmpty()) {
            if (v != 0) {
                desc.append("/" + "建${estate.buildingArea}呎/${estate.district}")
            } else {
                desc.append("建${estate.buildingArea}呎/${estate.district}")
            }
        }
        // A missing title or URL becomes an empty string, which each share branch and the history
        // record then use.
        val title = estate.propertyTitle ?: ""
        val url = estate.shareUrl ?: ""
        // The share image is loaded off the main thread.
        thread {
            // The bitmap is chosen in this order. A non-empty estate background image comes first.
            // Otherwise share code 0 with a platform-1 entry uses the response image as a circle,
            // or the share icon scaled to 400x350 if that image is empty. Anything else gets the
            // share background scaled to 300x600.
            val drawable = if (!estate.bgImage.isNullOrEmpty()) {
                activity.loadBitmap(estate.bgImage)
            } else if (shareUrlListData != null && share == 0) {
                if (!shareResponse?.shareImage.isNullOrEmpty()) {
                    activity.loadBitmap(shareResponse?.shareImage, isCircle = true)
                } else Bitmap.createScaledBitmap(
                    BitmapFactory.decodeResource(activity.resources, R.drawable.img_share_icon),
                    400,
                    350,
                    true
                )
            } else {
                Bitmap.createScaledBitmap(
                    BitmapFactory.decodeResource(activity.resources, R.drawable.ic_share_background),
                    300,
                    600,
                    true
                )
            }
            // This dispatch runs on the background thread after the bitmap is ready. Codes other
            // than 2 and 3, including 0 and 1, reach shareWebPage together with the platform-1
            // entry.
            when (share) {
                2 -> {
                    activity.presenter.share(
                        activity.toShareLinkContent(url)
                    )
                }
                // Saving uses the background image URL, which is empty when absent, rather than
                // the decoded bitmap.
                3 -> SaveToGalleryHelper.saveImage(
                    activity,
                    activity,
                    estate.bgImage ?: "",
                    title,
                    url,
                    activity.permissionForFragmentResultFactory
                )
                else -> {
                    shareWebPage(
                        activity,
                        drawable,
                        title,
                        desc.toString(),
                        url,
                        share,
                        shareUrlListData
                    )
                }
            }
        }
        // Logged with page type 9, the binding's class name as page name and the share code as
        // source, whatever happens on the share thread.
        activity.wxShareHistoryViewModel().insertWxShareHistory(
            context = activity,
            pageName = binding.javaClass.simpleName,
            title = title,
            url = url,
            pageType = 9,
            shareSrc = share
        )
    }

}
