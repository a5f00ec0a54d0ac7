/*
 * Picks a bitmap for one share on a building cell, then carries out the share chosen by shareType,
 * with every input fixed at construction. It follows the same steps as the building-share thread
 * in ShareDialogLauncher. It differs by testing against WxShareCallback.WX_SHARE_SESSION, by using
 * named drawables for the fallbacks, by loading the share image with isShareLogo, and by calling
 * presenter.show for type 2.
 */
package com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.building.detail

import android.graphics.Bitmap
import android.graphics.BitmapFactory

import app.adapter.Cell
import app.building.cell.BuildingListCell
import app.util.SaveToGalleryHelper
import app.util.loadBitmap
import app.util.shareWebPage
import app.util.toShareLinkContent

import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response.ShareResponse
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response.ShareUrlListData
import com.cyrotor.centalinemacau.widgets.share.WxShareCallback

internal class ShareImageLoaderAlt(
    private val cell: Cell,
    private val activity: PrivateBuildingDetailActivity,
    private val shareUrlItem: ShareUrlListData?,
    private val shareType: Int,
    private val response: ShareResponse?,
    private val shareUrl: String,
    private val title: String,
    private val imageIndex: Int
) : () -> Unit {
    override fun invoke() {
        var loadedBitmap: Bitmap? = null
        // Requires a BuildingListCell, else the cast throws; an empty list or an index outside it
        // gives an empty path.
        val selectedImgPath: String = (cell as BuildingListCell).buildingProperty.imgs
            ?.takeIf { it.isNotEmpty() && imageIndex in it.indices }
            ?.get(imageIndex)?.path
            ?: ""
        when {
            selectedImgPath.isNotEmpty() -> {
                loadedBitmap = loadBitmap(activity, selectedImgPath)
            }

            // The response's share image is used only for session shares that have a share URL
            // entry; when that image is missing, a landscape drawable scaled to 400×350 is used
            // instead.
            shareUrlItem != null && shareType == WxShareCallback.WX_SHARE_SESSION -> {
                loadedBitmap = if (response?.shareImage?.isNotEmpty() == true) {
                    loadBitmap(activity, response?.shareImage, isShareLogo = true)
                } else {
                    Bitmap.createScaledBitmap(
                        BitmapFactory.decodeResource(activity.resources, R.drawable.share_image_landscape),
                        400, 350, true
                    )
                }
            }

            else -> {
                loadedBitmap = Bitmap.createScaledBitmap(
                    BitmapFactory.decodeResource(activity.resources, R.drawable.share_image_portrait),
                    300, 600, true
                )
            }
        }

        // Type 2 shows link content through the presenter, type 3 saves the selected path
        // (possibly empty) to the gallery, and other types share the web page with the chosen
        // bitmap.
        when (shareType) {
            2 -> {
                activity.presenter.show(toShareLinkContent(shareUrl))
            }

            3 -> {
                SaveToGalleryHelper.saveImage(
                    activity,
                    activity,
                    selectedImgPath,
                    title,
                    shareUrl,
                    activity.permissionForFragmentResultFactory
                )
            }

            else -> {
                activity.shareWebPage(
                    loadedBitmap,
                    title,
                    "",
                    shareUrl,
                    shareType,
                    shareUrlItem
                )
            }
        }
    }
}
