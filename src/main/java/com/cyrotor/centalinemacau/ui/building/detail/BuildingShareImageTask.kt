/*
 * Runs on a worker thread to choose an image for sharing a building and then send it through the
 * channel given by lp. The image is the building's image at position, or its last image. Failing
 * that, it is the response's shareImage or a scaled default picture, but only when a platform-1
 * entry exists and lp is 0. Otherwise it is a scaled logo. lp 2 posts link content to the
 * activity's presenter, lp 3 saves the image at path to the gallery, and any other lp shares a web
 * page carrying the bitmap.
 */
package com.cyrotor.centalinemacau.ui.building.detail

import app.adapter.Cell
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.building.cell.BuildingListCell
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response.ShareResponse
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response.ShareUrlListData
import app.util.SaveToGalleryHelper
import app.util.loadBitmap
import app.util.shareWebPageDefaults
import app.util.toShareLinkContent

class BuildingShareImageTask(
    private val cell: Cell,
    private val position: Int,
    private val activity: BuildingDetailActivity,
    private val shareData: ShareUrlListData?,
    private val lp: Int,
    private val response: ShareResponse?,
    private val shareKey: String,
    private val title: String
) : () -> Unit {
    override fun invoke() {
        var path = ""
        val cell = cell as BuildingListCell
        // A null image list counts as empty at the size check below.
        val imgs = cell.buildingProperty?.imgs
        // Falls back to the last image when the position is past the end
        path = if ((imgs?.size ?: 0) < position + 1) {
            // With 3 images and position 5, 3 < 6 holds, so the third image is used. With position
            // 2, 3 < 3 is false, so imgs[2] is used.
            imgs?.lastOrNull()?.path ?: ""
        } else {
            imgs?.get(position)?.path ?: ""
        }
        var bitmap: Bitmap?
        if (path.isNotEmpty()) {
            bitmap = loadBitmap(activity, path)
        } else if (shareData != null && lp == 0) {
            bitmap = if (!response?.shareImage.isNullOrEmpty()) {
                loadBitmap(
                    activity,
                    response?.shareImage,
                    useFitXY = true
                )
            } else {
                // The default picture is rescaled to 400x350, while the logo below is rescaled to
                // 300x600.
                BitmapFactory.decodeResource(activity.resources, R.drawable.share_default_image)
                    .let {
                        Bitmap.createScaledBitmap(it, 400, 350, true)
                    }
            }
        } else {
            bitmap =
                BitmapFactory.decodeResource(activity.resources, R.drawable.share_logo)
                    .let {
                        Bitmap.createScaledBitmap(it, 300, 600, true)
                    }
        }
        // The bitmap is read only by the else branch. lp 3 uses path instead, which can be empty
        // when no building image exists.
        when (lp) {
            2 -> {
                activity.presenter.value = activity.toShareLinkContent(shareKey)
            }
            3 -> {
                SaveToGalleryHelper.saveImage(
                    activity,
                    activity,
                    path,
                    title,
                    shareKey,
                    activity.permissionForFragmentResultFactory
                )
            }
            else -> {
                activity.shareWebPageDefaults(
                    bitmap,
                    title,
                    "",
                    shareKey,
                    lp,
                    shareData
                )
            }
        }
    }
}
