/*
 * Shares one building cell, run as a no-argument function. It picks an image path from the
 * building's image list at index value and turns it into a Bitmap, or falls back to the response's
 * share image or a bundled picture. It then acts on shareType: 2 shares a link through the
 * activity's presenter, 3 saves the chosen path to the gallery, and any other type shares a web
 * page with the bitmap. The ObjectRef boxes are read only when invoke runs, so the title and url
 * entry stored in them by then are the ones used.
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
 * value is the index into the building's image list. it is the share response and may be null.
 */
class BuildAndShareDefaultImageAction(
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
        buildAndShareDefaultImage()
    }

    private fun buildAndShareDefaultImage() {
        // Throws ClassCastException if the cell is not a BuildingListCell.
        val currentBuilding = cell as BuildingListCell
        val imgList = currentBuilding.buildingProperty?.imgs
        // Any index outside the list gives an empty path. For example, with 3 images, a value of 3
        // or -1 gives "", and a value of 2 picks the last image.
        val imgUrl =
            if (imgList == null || imgList.isEmpty() || value < 0 || value >= imgList.size) {
                ""
            } else {
                // A null entry or a null path also falls back to "".
                imgList[value]?.path ?: ""
            }

        val bitmapImg = if (imgUrl.isNotEmpty()) {
            loadBitmap(activity, imgUrl)
        } else {
            // The response's share image is tried only when a url entry was found and shareType is
            // 0. Every other case with no path uses default_share_image.
            if (shareUrlBean.element != null && shareType == 0) {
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
                        // Scaled to 400 wide by 350 high, with bilinear filtering.
                        Bitmap.createScaledBitmap(this, 400, 350, true)

                    }
                }
            } else {
                BitmapFactory.decodeResource(
                    activity.resources,
                    R.mipmap.default_share_image
                ).run {
                    // Scaled to 300 wide by 600 high.
                    Bitmap.createScaledBitmap(this, 300, 600, true)
                }
            }
        }
        when (shareType) {
            2 -> {
                activity.presenter.share(activity.toShareLinkContent(shareTarget))
            }
            3 -> {
                // Receives the raw path, not the bitmap, so the path may be "" when no image was
                // chosen.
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
                // Also passes shareType through and the url entry, which may be null.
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
