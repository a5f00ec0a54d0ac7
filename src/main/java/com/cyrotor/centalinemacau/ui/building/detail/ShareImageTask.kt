/*
 * Loads a bitmap for a shop share, then sends the share by type. The shop's picture at imageIndex
 * wins. Without it, a set direct target with type 0 uses the response's shareImage or a 400x350
 * resource bitmap; anything else uses a 300x600 resource bitmap. Type 2 sends link content through
 * the presenter, type 3 saves to the gallery, and other types share a web page.
 */
package com.cyrotor.centalinemacau.ui.building.detail

import app.adapter.Cell
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.cyrotor.centalinemacau.data.response.ShopImages
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response.ShareResponse
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response.ShareUrlListData
import holder.ShopHolder
import kotlin.jvm.internal.Ref.ObjectRef
import app.util.SaveToGalleryHelper
import app.util.loadBitmap
import app.util.shareWebPageDefaults
import app.util.toShareLinkContent

/**
 * 分享圖片載入任務。
 */
internal class ShareImageTask(
    private val cell: Cell,
    private val activity: BuildingDetailActivity,
    private val shareDirectType: ObjectRef<ShareUrlListData?>,
    private val type: Int,
    private val response: ShareResponse?,
    private val shareUrl: String,
    private val summary: String,
    private val imageIndex: Int,
) : () -> Unit {
    override fun invoke() {
        val data = cell as ShopHolder
        var image: ShopImages? = null
        val images = data.detail.imgs
        // A missing list or out-of-range index leaves image null; e.g. imageIndex 2 with two
        // images gives an empty path and a fallback bitmap.
        if (images != null && images.isNotEmpty() && imageIndex in images.indices) {
            image = images[imageIndex]
        }

        val path = image?.path ?: ""
        val bitmap = when {
            path.isNotEmpty() -> loadBitmap(activity, path)
            shareDirectType.element != null && type == 0 -> {
                // A null or empty shareImage takes the resource fallback instead of loading.
                if (response?.shareImage != null && response.shareImage!!.isNotEmpty()) {
                    loadBitmap(activity, response.shareImage, compress = true)
                } else {
                    val src = BitmapFactory.decodeResource(activity.resources, 2131231230)
                    Bitmap.createScaledBitmap(src, 400, 350, true)
                }
            }
            else -> {
                val src = BitmapFactory.decodeResource(activity.resources, 2131231289)
                Bitmap.createScaledBitmap(src, 300, 600, true)
            }
        }

        // The bitmap is built for every type, though types 2 and 3 do not pass it on.
        when (type) {
            2 -> {
                val wxMiniProgram = toShareLinkContent(activity, shareUrl)
                activity.presenter.send(wxMiniProgram)
            }
            3 -> {
                // The path handed over here is empty when no shop picture was found.
                SaveToGalleryHelper.saveToGallery(activity, activity, path,
                    summary, shareUrl, activity.getPermissionForFragmentResultFactory())
            }
            else -> shareWebPageDefaults(activity, bitmap, summary, "", shareUrl, type, shareDirectType.element)
        }
    }
}
