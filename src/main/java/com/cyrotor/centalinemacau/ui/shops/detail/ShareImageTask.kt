/*
 * Chooses a share bitmap, then dispatches on shareType: 2 shows link content through the
 * activity's presenter, 3 saves to the gallery, and any other value shares a web page carrying the
 * bitmap. The bitmap source is tried in order: the shop image at imageIndex, then, for a session
 * share with share data, the backend shareImage or a scaled default, and otherwise a different
 * scaled default. The bitmap is built before the dispatch; type 3 uses imagePath instead, and type
 * 2 uses neither.
 */
package com.cyrotor.centalinemacau.ui.shops.detail

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response.ShareResponse
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response.ShareUrlListData
import app.util.loadBitmap
import app.util.SaveToGalleryHelper.saveToGallery
import app.util.shareWebPage
import app.util.toShareLinkContent
import com.cyrotor.centalinemacau.widgets.share.WxShareCallback

/**
 * 代表 () -> Unit 的高阶函数实现。
 * 分享时准备图片（从 URL 加载位图或使用默认图），然后执行分享逻辑。
 * 根据分享类型执行链接分享、保存到相册或带图片分享网页。
 */
class ShareImageTask(
    private val activity: ShopsDetailActivity,
    private val shareUrlData: ShareUrlListData?,
    private val shareType: Int,
    private val response: ShareResponse?,
    private val shareUrl: String,
    private val title: String,
    private val imageIndex: Int
) : () -> Unit {

    /**
     * Bounds are checked before indexing, so a null or empty list, a negative index or one past
     * the end all yield an empty path; for example imageIndex 3 with three images gives "".
     */
    override fun invoke() {
        // 获取图片路径（按下标从商铺图片中取，取不到则为空）
        val imagePath = activity.shopDetailResponse.imgs
            ?.takeIf { it.isNotEmpty() && imageIndex >= 0 && imageIndex < it.size }
            ?.let { images ->
                images[imageIndex]?.let {
                    // A null element at a valid index also falls back to the empty string.
                    it.path
                } ?: ""
            } ?: ""

        // 加载分享图片：优先用商铺图片，无则用默认图
        val bitmap = when {
            // A non-empty shop image path wins regardless of shareType or response.
            imagePath.isNotEmpty() -> {
                loadBitmap(activity, imagePath)
            }
            // Reached only when no shop image path was found.
            shareUrlData != null && shareType == WxShareCallback.WX_SHARE_SESSION -> {
                // shareUrlRef 不为空且分享类型为 0 时，使用后端返回的 shareImage
                if (!response?.shareImage.isNullOrEmpty()) {
                    loadBitmap(activity, response?.shareImage, isShareLogo = true)
                } else {
                    // Used when the response is null or its shareImage is null or empty.
                    Bitmap.createScaledBitmap(
                        BitmapFactory.decodeResource(activity.resources, R.drawable.icon_share_default),
                        400,
                        350,
                        true
                    )
                }
            }
            else -> {
                // 兜底默认图
                Bitmap.createScaledBitmap(
                    BitmapFactory.decodeResource(activity.resources, R.drawable.icon_app_default),
                    300,
                    600,
                    true
                )
            }
        }
        // 根据分享类型执行对应分享操作
        when (shareType) {
            2 -> {
                // 链接分享：转换为链接内容后分享
                val linkContent = toShareLinkContent(shareUrl)
                activity.presenter.show(linkContent)
            }
            // Passes the image path, which may be empty, rather than the bitmap loaded above.
            3 -> {
                // 保存到相册
                saveToGallery(
                    activity,
                    activity,
                    imagePath,
                    title,
                    shareUrl,
                    activity.permissionForFragmentResultFactory
                )
            }
            else -> {
                // 其他方式：带图片分享网页
                activity.shareWebPage(
                    bitmap,
                    title,
                    "",
                    shareUrl,
                    shareType,
                    shareUrlData
                )
            }
        }
    }
}
