/*
 * Body of the worker thread started by ShareResultHandler. It first picks a bitmap, then sends the
 * share on according to the mode, using the response, share URL and summary fixed at construction.
 * A detail image always wins when one exists at the index.
 */
package com.cyrotor.centalinemacau.ui.shops.detail

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response.ShareResponse
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response.ShareUrlListData
import estate.cell.ShopDetailSaleCell
import kotlin.jvm.internal.Ref
import app.util.SaveToGalleryHelper
import app.util.loadBitmap
import app.util.shareWebPage
import app.util.toShareLinkContent
import com.cyrotor.centalinemacau.widgets.share.WxShareCallback

class ShareImageAction(
    private val scope: ShopDetailSaleCell,
    private val activity: ShopsDetailActivity,
    private val shareUrlHolder: Ref.ObjectRef<ShareUrlListData?>,
    private val mode: Int,
    private val response: ShareResponse?,
    private val shareUrl: String,
    private val summary: String,
    private val index: Int
) : () -> Unit {

    override fun invoke() {
        action()
    }

    fun action() {
        // getOrNull turns a missing image list or an out-of-range index into an empty path instead
        // of throwing.
        val path = scope.detail.imgs?.getOrNull(index)?.path.orEmpty()
        val bitmap = when {
            path.isNotEmpty() -> {
                loadBitmap(activity, path)
            }
            // Reached only without a detail image: with a platform entry and session mode, a
            // non-empty shareImage is loaded as a logo. An empty one falls back to third_icon
            // scaled to 400 by 350.
            shareUrlHolder.element != null && mode == WxShareCallback.WX_SHARE_SESSION -> {
                if (response?.shareImage?.isNotEmpty() == true) {
                    loadBitmap(activity, response?.shareImage, isShareLogo = true)
                } else {
                    Bitmap.createScaledBitmap(
                        BitmapFactory.decodeResource(activity.resources, R.drawable.third_icon),
                        400,
                        350,
                        true
                    )
                }
            }
            else -> {
                // All remaining cases use square_icon scaled to 300 by 600.
                Bitmap.createScaledBitmap(
                    BitmapFactory.decodeResource(activity.resources, R.drawable.square_icon),
                    300,
                    600,
                    true
                )
            }
        }
        when {
            // Mode 2 shows link content built from the share URL. Mode 3 saves to the gallery
            // using the image path, which can be empty. Any other mode shares a web page with the
            // bitmap and the platform entry.
            mode != 2 -> {
                if (mode != 3) {
                    /**
                     * 其他
                     */
                    activity.shareWebPage(bitmap, summary, "", shareUrl, mode, shareUrlHolder.element)
                } else {
                    /**
                     * 保存到相册
                     */
                    SaveToGalleryHelper.saveToGallery(
                        activity,
                        activity,
                        path,
                        summary,
                        shareUrl,
                        activity.permissionForFragmentResultFactory
                    )
                }
            }
            else -> activity.presenter.show(toShareLinkContent(shareUrl))
        }
    }

}
