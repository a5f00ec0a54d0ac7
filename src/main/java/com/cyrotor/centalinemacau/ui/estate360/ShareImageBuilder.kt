/*
 * Prepares the share bitmap and sends the share for the picked platform, and is run on a thread
 * started by ShareUrlSelector. It first resolves one image path from the building's images and
 * then picks a bitmap from that path, the server's share image or a bundled icon. Last, shareType
 * chooses between a link share through the presenter, saving to the gallery and a web-page share.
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

class ShareImageBuilder(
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

        // A null image list gives an empty path, which makes the bitmap step skip loading from a
        // file.
        val filePath = cell.buildingProperty.imgs?.let { imgs ->
            val index = imageIndex
            // The index is bounds-checked, not trusted: with 3 images, an index of 3 or -1 gives
            // null and so an empty path.
            val e = if (imgs.isNotEmpty() && index >= 0 && index < imgs.size) imgs[index] else null
            e?.path
        } ?: ""

        // The order of cases matters: a building image wins, then the server image (only for type
        // 0 with a platform entry), then the fallback icon.
        val bitmap = when {
            filePath.isNotEmpty() -> loadBitmap(activity, filePath)
            shareUrlListData != null && shareType == 0 -> {
                if (response?.shareImage?.isNotEmpty() == true) {
                    loadBitmap(activity, response?.shareImage, needCircleMarker = true)
                } else {
                    BitmapFactory.decodeResource(activity.resources, R.mipmap.ic_splash).let {
                        // When the server has no share image, the splash icon is scaled to 400 by
                        // 350 pixels.
                        Bitmap.createScaledBitmap(it, 400, 350, true)
                    }
                }
            }
            else -> BitmapFactory.decodeResource(activity.resources, R.mipmap.ic_launcher_round).let {
                // Any other case, for example type 1 with no building image, uses the round
                // launcher icon scaled to 300 by 600.
                Bitmap.createScaledBitmap(it, 300, 600, true)
            }
        }

        // The bitmap is used only in the default branch; types 2 and 3 share by URL or by file
        // path instead.
        when (shareType) {
            2 -> {
                val uri = toShareLinkContent(activity, shareUrl)
                activity.presenter.shareContent(uri)
            }
            3 -> {
                // For type 3 the path may be empty when the building has no image at the given
                // index.
                SaveToGalleryHelper.saveImageToGallery(activity, activity, filePath, title, shareUrl, activity.permissionForFragmentResultFactory)
            }
            else -> {
                activity.shareWebPageDefaults(bitmap, title, "", shareUrl, shareType, shareUrlListData)
            }
        }
    }
}
