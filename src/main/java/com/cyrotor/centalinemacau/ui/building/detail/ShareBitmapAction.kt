/*
 * Chooses a bitmap for sharing a building and dispatches it by shareType. A photo path from the
 * building's images wins; otherwise a city image or a bundled home default is used. Types 2 and 3
 * share a link or save to the gallery without the bitmap, and any other type shares it as a web
 * page. listData and title are read from their ObjectRef holders at call time.
 */
package com.cyrotor.centalinemacau.ui.building.detail

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response.ShareResponse
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response.ShareUrlListData
import dh.a0_2
import kotlin.jvm.internal.Ref.ObjectRef
import app.util.SaveToGalleryHelper
import app.util.loadBitmapDefaults
import app.util.shareWebPage
import app.util.toShareLinkContent

/** Handles sharing by bitmap selection. */
class ShareBitmapAction(
    private val activity: BuildingDetailActivity,
    private val imageIndex: Int,
    private val listData: ObjectRef<ShareUrlListData?>,
    private val shareType: Int,
    private val response: ShareResponse?,
    private val title: ObjectRef<String>,
) {
    fun shareImage() {
        // Requires building and its imgs to be non-null; otherwise the !! throws
        // NullPointerException.
        val imageList = activity.buildingDetail.building?.imgs!!
        // For example, with 3 images, imageIndex 2 passes (3 >= 3), while 3 falls back to a0_2.Y
        // (3 >= 4 is false).
        val path = if (imageList.size >= imageIndex + 1) {
            imageList[imageIndex]?.path ?: ""
        } else {
            a0_2.Y(imageList)?.path ?: ""
        }
        val shareBitmap = when {
            path.isNotEmpty() -> loadBitmapDefaults(activity, path)
            // Reached only without a photo path: if listData holds a value and shareType is 0, the
            // response's shareImage is loaded, or the 400x350 bundled default if it is null or
            // empty.
            listData.element != null && shareType == 0 -> {
                val shareImage = response?.shareImage
                if (shareImage.isNullOrEmpty()) {
                    Bitmap.createScaledBitmap(BitmapFactory.decodeResource(activity.resources, R.drawable.share_city_default), 400, 350, true)
                } else {
                    loadBitmapDefaults(activity, shareImage, isShareCity = true)
                }
            }
            else -> Bitmap.createScaledBitmap(BitmapFactory.decodeResource(activity.resources, R.drawable.share_home_default), 300, 600, true)
        }
        when (shareType) {
            2 -> activity.presenter.m(activity.toShareLinkContent(activity.shareUrl))
            3 -> SaveToGalleryHelper.save(
                activity,
                activity,
                path,
                title.element,
                activity.shareUrl ?: "",
                activity.permissionForFragmentResultFactory
            )
            else -> activity.shareWebPage(
                shareBitmap,
                title.element,
                subTitle = "",
                activity.shareUrl,
                shareType,
                listData.element,
                ""
            )
        }
    }
}
