/*
 * Runs on a worker thread to choose an image for sharing a shop and then send it through the
 * channel given by lp. It uses the shop image at position when one exists there. Otherwise it
 * follows the same fallbacks as the building task: the response image or a 400x350 default for lp
 * 0 with a platform-1 entry, or else a 300x600 logo. lp 2 posts link content, lp 3 saves to the
 * gallery, and any other lp shares a web page.
 */
package com.cyrotor.centalinemacau.ui.building.detail

import app.adapter.Cell
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response.ShareResponse
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response.ShareUrlListData
import shop.ShopDetailHolder
import app.util.SaveToGalleryHelper
import app.util.loadBitmap
import app.util.shareWebPageDefaults
import app.util.toShareLinkContent

class ShopShareImageTask(
    private val cell: Cell,
    private val activity: BuildingDetailActivity,
    private val shareData: ShareUrlListData?,
    private val lp: Int,
    private val response: ShareResponse?,
    private val shareKey: String,
    private val title: String,
    private val position: Int
) : () -> Unit {
    override fun invoke() {
        var path = ""
        val cell = cell as ShopDetailHolder
        val imgs = cell.getShopDetail().imgs
        imgs?.apply {
            // Unlike the building task, an out-of-range position leaves path empty instead of
            // taking the last image. For example, with 3 images, position 5 yields no path and
            // falls through to the bitmap fallbacks.
            if (size > 0 && position in indices) {
                // A null entry or null path also leaves path empty.
                path = this[position]?.path?:""
            }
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
        // Only the else branch uses the bitmap. lp 3 passes path, which stays empty when position
        // had no shop image.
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
