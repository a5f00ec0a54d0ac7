/*
 * Shares a parking-list cell, run as a no-argument function. It chooses an image path from the
 * building's images, builds a Bitmap from it or from a fallback image, then branches on shareType.
 * Type 2 shares a link through the presenter, type 3 saves the path to the gallery, and any other
 * type shares a web page with the bitmap. It differs from the building actions in how an index
 * past the list end is handled, and in having value as its second parameter.
 */
package com.cyrotor.centalinemacau.ui.building.detail

import app.adapter.Cell
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.building.cell.BuildingListCell
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response.ShareResponse
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response.ShareUrlListData
import dh.a0_2
import kotlin.jvm.internal.Ref
import app.util.SaveToGalleryHelper
import app.util.loadBitmap
import app.util.shareWebPage
import app.util.toShareLinkContent

/**
 * value comes right after cell here. ParkingShareResponseHandler passes its arguments by position
 * in this order.
 */
class BuildAndShareParkingImageAction(
    private val cell: Cell,
    private val value: Int,
    private val activity: BuildingDetailActivity,
    private val shareUrlBean: Ref.ObjectRef<ShareUrlListData?>,
    private val shareType: Int,
    private val it: ShareResponse?,
    private val shareTarget: String,
    private val titleRef: Ref.ObjectRef<String>
) : () -> Unit {
    override fun invoke() {
        buildAndShareParkingImage()
    }

    private fun buildAndShareParkingImage() {
        // When the list has at least value + 1 entries, the entry at value is used. For example, 2
        // images with value 1 picks imgs[1]. With value 2, the list is handed to a0_2.Y instead,
        // and the path of what it returns is used.
        val currentBuilding = cell as BuildingListCell
        // A null imgs or buildingProperty yields an empty path, and a negative value is not guarded here.
        val imgUrl = if ((currentBuilding.buildingProperty?.imgs?.size ?: 0) >= value + 1) {
            (cell as BuildingListCell).buildingProperty?.imgs?.get(value)?.path ?: ""
        } else {
            (cell as BuildingListCell).buildingProperty?.imgs?.let { a0_2.Y(it) }?.path ?: ""
        }
        // An empty path skips network loading and goes to the fallbacks.
        val bitmapImg = if (imgUrl.isNotEmpty()) {
            loadBitmap(activity, imgUrl)
        } else {
            // The response's share image is used only when a platform url entry exists and
            // shareType is 0.
            if (shareUrlBean.element != null && shareType == 0) {
                // Requires a non-null response whose shareImage is a non-empty string.
                val result = it != null && it!!.shareImage?.isNotEmpty() == true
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
                        // The bundled voucher_vipcard_jintong image is scaled to 400x350.
                        Bitmap.createScaledBitmap(this, 400, 350, true)

                    }
                }
            } else {
                BitmapFactory.decodeResource(
                    activity.resources,
                    R.mipmap.default_share_image
                ).run {
                    // The bundled default_share_image is scaled to 300x600.
                    Bitmap.createScaledBitmap(this, 300, 600, true)
                }
            }
        }
        // Types 2 and 3 ignore the bitmap built above.
        when (shareType) {
            2 -> {
                activity.presenter.share(activity.toShareLinkContent(shareTarget))
            }
            3 -> {
                // Saves from the path string, which can be "" here.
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
                // Any share type other than 2 and 3 ends here, with the bitmap and the possibly
                // null url entry.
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
