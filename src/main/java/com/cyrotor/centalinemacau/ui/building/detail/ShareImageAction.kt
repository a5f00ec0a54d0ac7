/*
 * Chooses a bitmap for sharing a building and dispatches it by shareType. A missing image list, a
 * null entry or an out-of-range imageIndex yields an empty path, so the city or home default is
 * used instead. Types 2 and 3 share a link or save to the gallery without using the bitmap, and
 * other types share it as a web page. listData and title are read from their ObjectRef holders
 * when the method runs.
 */
package com.cyrotor.centalinemacau.ui.building.detail

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response.ShareResponse
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response.ShareUrlListData
import kotlin.jvm.internal.Ref.ObjectRef
import app.util.SaveToGalleryHelper
import app.util.loadBitmapDefaults
import app.util.shareWebPage
import app.util.toShareLinkContent

/** Prepares the share image and runs the share action. */
class ShareImageAction(
    private val activity: BuildingDetailActivity,
    private val listData: ObjectRef<ShareUrlListData?>,
    private val shareType: Int,
    private val response: ShareResponse?,
    private val title: ObjectRef<String>,
    private val imageIndex: Int,
) {
    fun prepareShare() {
        val images = activity.buildingDetail.building?.imgs
        val path = images?.let { imgs ->
            if (imgs.isNotEmpty() && imageIndex >= 0 && imageIndex < imgs.size) {
                // A null entry or null path also ends as an empty path through the outer elvis.
                imgs[imageIndex]?.path
            } else {
                ""
            }
        } ?: ""
        val shareBitmap = when {
            path.isNotEmpty() -> loadBitmapDefaults(activity, path)
            // Without a photo, the city branch needs listData set and shareType 0, and an empty
            // shareImage falls back to the 400x350 default.
            listData.element != null && shareType == 0 -> {
                val shareImage = response?.shareImage
                if (shareImage.isNullOrEmpty()) {
                    Bitmap.createScaledBitmap(
                        BitmapFactory.decodeResource(activity.resources, R.drawable.share_city_default),
                        400,
                        350,
                        true
                    )
                } else {
                    loadBitmapDefaults(activity, shareImage, isShareCity = true)
                }
            }
            else -> Bitmap.createScaledBitmap(
                BitmapFactory.decodeResource(activity.resources, R.drawable.share_home_default),
                300,
                600,
                true
            )
        }
        when (shareType) {
            2 -> activity.presenter.m(activity.toShareLinkContent(activity.shareUrl))
            3 -> {
                // A null shareUrl returns without saving, so type 3 then does nothing.
                val shareUrl = activity.shareUrl ?: return
                SaveToGalleryHelper.save(
                    activity,
                    activity,
                    path,
                    title.element,
                    shareUrl,
                    activity.permissionForFragmentResultFactory,
                )
            }
            else -> activity.shareWebPage(
                shareBitmap,
                title.element,
                subTitle = "",
                activity.shareUrl,
                shareType,
                listData.element
            )
        }
    }
}
