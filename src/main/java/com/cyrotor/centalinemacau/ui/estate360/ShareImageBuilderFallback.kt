/*
 * Does the same image and share work as ShareImageBuilder, but is started from
 * ShareUrlSelectorFallback after the share-info request fails. It takes an image path from the
 * building's images at the chosen index, picks a bitmap from that file, the server image or a
 * bundled icon, and then sends it by link share, saves it to the gallery or shares it as a web
 * page, depending on shareType.
 */
package com.cyrotor.centalinemacau.ui.estate360

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.adapter.Cell
import app.building.cell.BuildingListCell
import com.cyrotor.centalinemacau.R
import app.util.SaveToGalleryHelper
import app.util.loadBitmap
import app.util.shareWebPageDefaults
import app.util.toShareLinkContent
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response.ShareResponse
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response.ShareUrlListData

class ShareImageBuilderFallback(
    private val cell: Cell,
    private val activity: Estate360DetailActivity,
    private val shareUrlListData: ShareUrlListData?,
    private val shareType: Int,
    private val response: ShareResponse?,
    private val shareUrl: String,
    private val title: String,
    private val imageIndex: Int
) : Function0<Unit> {
    override fun invoke() {
        val cell = cell as BuildingListCell

        // A null image list or an out-of-range index leaves the path empty; with 2 images, index 2
        // gives "".
        val filePath = cell.buildingProperty.imgs?.let { imgs ->
            val index = imageIndex
            val e = if (imgs.isNotEmpty() && index >= 0 && index < imgs.size) imgs[index] else null
            e?.path
        } ?: ""

        // The first matching case wins: a local image path, then the server image for type 0 when
        // a platform entry exists, then the launcher icon.
        val bitmap = when {
            filePath.isNotEmpty() -> loadBitmap(activity, filePath)
            // On the failure path the response is usually null, so this case falls through to the
            // splash icon whenever a platform entry exists.
            shareUrlListData != null && shareType == 0 -> {
                if (response?.shareImage?.isNotEmpty() == true) {
                    loadBitmap(activity, response?.shareImage, needCircleMarker = true)
                } else {
                    BitmapFactory.decodeResource(activity.resources, R.mipmap.ic_splash).let {
                        Bitmap.createScaledBitmap(it, 400, 350, true)
                    }
                }
            }
            else -> BitmapFactory.decodeResource(activity.resources, R.mipmap.ic_launcher_round).let {
                // The round launcher icon is scaled to 300 by 600 pixels when no other image
                // applies.
                Bitmap.createScaledBitmap(it, 300, 600, true)
            }
        }

        // Type 2 shares the link, type 3 saves to the gallery, and any other type shares a web
        // page with the chosen bitmap.
        when (shareType) {
            2 -> {
                val uri = toShareLinkContent(activity, shareUrl)
                activity.presenter.shareContent(uri)
            }
            3 -> {
                SaveToGalleryHelper.saveImageToGallery(activity, activity, filePath, title, shareUrl, activity.permissionForFragmentResultFactory)
            }
            else -> {
                activity.shareWebPageDefaults(bitmap, title, "", shareUrl, shareType, shareUrlListData)
            }
        }
    }
}
