/*
 * Shares one building property card: it picks a share URL entry from the response, prepares an
 * image on a background thread, then shows a link, saves to the gallery or shares a web page
 * according to shareType.
 */
package com.cyrotor.centalinemacau.ui.building.List

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.buildinglist.BuildingPropertyCell
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response.ShareResponse
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response.ShareUrlListData
import kotlin.concurrent.thread
import app.util.SaveToGalleryHelper
import app.util.loadBitmap
import app.util.shareWebPage
import app.util.toShareLinkContent

class WeChatShareHandler(
    private val activity: BuildingListActivity,
    private val cell: BuildingPropertyCell,
    private val shareTitle: String
) : (Int, Int, ShareResponse?) -> Unit {
    override fun invoke(shareType: Int, index: Int, response: ShareResponse?) {
        // The property's summary text serves as the link for every share path and for the history
        // record.
        val shareLink = activity.buildSummary(cell.buildingProperty)
        var shareUrlList: ShareUrlListData? = null
        // Takes the first entry whose sharePlatform is 1; with no match, or a null or empty list,
        // shareUrlList stays null.
        if (!response?.shareUrlList.isNullOrEmpty()) {
            response?.shareUrlList?.let {
                for (data in it) {
                    if (data.sharePlatform == 1) {
                        shareUrlList = data
                        break
                    }
                }
            }
        }
        // The share image may be downloaded, so it is built off the main thread
        thread {
            // A path is used only when imgs is non-empty, index lies inside it and that entry has
            // a non-empty path; for example, three images with index 3 give an empty path.
            val path = if (!cell.buildingProperty.imgs.isNullOrEmpty() && index in 0 until (cell.buildingProperty.imgs?.size
                    ?: 0) && cell.buildingProperty.imgs?.get(index)?.path?.isNotEmpty() == true
            ) {
                cell.buildingProperty.imgs!![index]?.path ?: ""
            } else ""
            // An image path wins; otherwise shareType 0 with a share URL entry uses the response's
            // shareImage, falling back to a scaled default picture, and every other case uses the
            // scaled share logo.
            val bitmap = if (path.isNotEmpty()) {
                loadBitmap(activity, path)
            } else when {
                shareUrlList != null -> when (shareType) {
                    0 -> if (response?.shareImage?.isNotEmpty() == true) {
                        loadBitmap(activity, response?.shareImage, compress = true)
                    } else Bitmap.createScaledBitmap(
                        BitmapFactory.decodeResource(activity.resources, R.drawable.ic_agent_default_image),
                        400,
                        350,
                        true
                    )
                    else -> {
                        val logo = BitmapFactory.decodeResource(activity.resources, R.drawable.ic_logo_only_share)
                        Bitmap.createScaledBitmap(logo, 300, 600, true)
                    }
                }
                else -> {
                    val logo = BitmapFactory.decodeResource(activity.resources, R.drawable.ic_logo_only_share)
                    Bitmap.createScaledBitmap(logo, 300, 600, true)
                }
            }

            // The bitmap is built before this choice even though types 2 and 3 never read it.
            when (shareType) {
                2 -> activity.presenter.show(toShareLinkContent(activity, shareTitle))
                3 -> SaveToGalleryHelper.save(
                    activity,
                    activity,
                    path,
                    shareLink,
                    shareTitle,
                    activity.permissionForFragmentResultFactory
                )
                else -> activity.shareWebPage(
                    bitmap,
                    shareLink,
                    "",
                    shareTitle,
                    shareType,
                    shareUrlList,
                    ""
                )
            }
        }
        // Runs at once on the calling thread, without waiting for the background share work to
        // finish.
        activity.wxShareHistoryViewModel.insertWxShareHistory(
            activity,
            activity.javaClass.simpleName,
            shareLink,
            shareTitle,
            1,
            shareType
        )
    }
}
