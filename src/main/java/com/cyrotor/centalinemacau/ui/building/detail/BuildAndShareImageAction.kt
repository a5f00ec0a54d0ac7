/*
 * Shares one building cell, run as a no-argument function, with the same flow as the default-image
 * action. It resolves an image path at index value in the building's images, loads it into a
 * Bitmap or uses a fallback image, and branches on shareType. Type 2 sends a link through the
 * presenter, type 3 saves the path to the gallery, and any other type shares a web page carrying
 * the bitmap. The title and url entry are taken from their ObjectRef boxes when invoke runs.
 */
package com.cyrotor.centalinemacau.ui.building.detail

import app.adapter.Cell
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.building.cell.BuildingListCell
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response.ShareResponse
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response.ShareUrlListData
import kotlin.jvm.internal.Ref
import app.util.SaveToGalleryHelper
import app.util.loadBitmap
import app.util.shareWebPage
import app.util.toShareLinkContent

/**
 * Built by ShareResponseHandler and run on a worker thread. value is the image index chosen in the
 * dialog.
 */
class BuildAndShareImageAction(
    private val cell: Cell,
    private val activity: BuildingDetailActivity,
    private val shareUrlBean: Ref.ObjectRef<ShareUrlListData?>,
    private val shareType: Int,
    private val it: ShareResponse?,
    private val shareTarget: String,
    private val titleRef: Ref.ObjectRef<String>,
    private val value: Int
) : () -> Unit {
    override fun invoke() {
        buildAndShareImage()
    }

    //分享建筑图片
    private fun buildAndShareImage() {
        // The cast fails with ClassCastException for any other cell type.
        val currentBuilding = cell as BuildingListCell
        val imgList = currentBuilding.buildingProperty?.imgs
        // Bounds-checked index. For example, with 4 images, value 4 gives "" and value 0 gives the
        // first path.
        val imgUrl =
            if (imgList == null || imgList.isEmpty() || value < 0 || value >= imgList.size) {
                ""
            } else {
                imgList[value]?.path ?: ""
            }

        val bitmapImg = if (imgUrl.isNotEmpty()) {
            loadBitmap(activity, imgUrl)
        } else {
            // The fallback chain goes: the image at value, then the response's shareImage (only
            // for shareType 0 with a url entry), then a bundled mipmap.
            if (shareUrlBean.element != null && shareType == 0) {
                // True only when the response exists and its shareImage is a non-empty string.
                val result = it != null && it.shareImage?.isNotEmpty() == true
                if (result) {
                    loadBitmap(
                        activity,
                        it?.shareImage,
                        isLoadBitmapFromShare = true
                    )
                } else {
                    BitmapFactory.decodeResource(
                        activity.resources,
                        R.mipmap.voucher_vipcard_jintong
                    ).run {
                        // The fallback bitmap is 400x350 pixels.
                        Bitmap.createScaledBitmap(this, 400, 350, true)

                    }
                }
            } else {
                BitmapFactory.decodeResource(
                    activity.resources,
                    R.mipmap.default_share_image
                ).run {
                    // The other fallback bitmap is 300x600 pixels.
                    Bitmap.createScaledBitmap(this, 300, 600, true)
                }
            }
        }
        // The bitmap is built before this branch, whatever the share type.
        when (shareType) {
            2 -> {
                activity.presenter.share(activity.toShareLinkContent(shareTarget))
            }
            3 -> {
                // Gets the image path and the title, not the bitmap.
                SaveToGalleryHelper.saveImage(
                    activity,
                    activity,
                    imgUrl,
                    titleRef.element,
                    shareTarget,
                    activity.permissionForFragmentResultFactory
                )
            }
            else -> {
                // Uses the bitmap for the web-page share and forwards the url entry, which may be
                // null.
                shareWebPage(
                    activity,
                    bitmapImg,
                    titleRef.element,
                    "",
                    shareTarget,
                    shareType,
                    shareUrlBean.element
                )
            }
        }
    }
}
