/*
 * Picks a bitmap for sharing an estate book, then sends the share to the channel given by
 * platform. ShareRequestHandler starts it on a new thread, so the bitmap loads run off the calling
 * thread. The share link entry arrives in a Ref that the handler fills before the thread starts.
 */
package com.cyrotor.centalinemacau.ui.estatebook.detail

import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response.ShareResponse
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response.ShareUrlListData
import kotlin.jvm.internal.Ref
import app.util.SaveToGalleryHelper
import app.util.loadBitmap
import app.util.shareWebPage
import app.util.toShareLinkContent
import com.cyrotor.centalinemacau.widgets.share.WxShareCallback

class ShareImageTask(
    private val activity: EstateBookDetailActivity,
    private val shareUrlRef: Ref.ObjectRef<ShareUrlListData?>,
    private val platform: Int,
    private val response: ShareResponse?,
    private val key: String,
    private val title: String,
    private val desc: String?,
    private val imageIndex: Int
) : () -> Unit {
    fun shareImage() {
            // An index past the picture list, a null list or a null path all give an empty URL,
            // which moves the choice on to the next branch.
            val imgUrl = activity.bookDetail.estatesPics?.getOrNull(imageIndex)?.path.orEmpty()
            // Estate picture first, then the share image of the response, then a bundled placeholder
            val bitmap = when {
                imgUrl.isNotEmpty() -> loadBitmap(activity, imgUrl)
                // The 400 by 350 share-card fallback is only used when a share link entry exists
                // and platform equals WX_SHARE_SESSION; otherwise the 300 by 600 placeholder is
                // used.
                shareUrlRef.element != null && platform == WxShareCallback.WX_SHARE_SESSION -> {
                    response?.shareImage?.takeIf { it.isNotEmpty() }
                        ?.let { loadBitmap(activity, it, isShareLogo = true) } ?: android.graphics.Bitmap.createScaledBitmap(
                        android.graphics.BitmapFactory.decodeResource(
                            activity.resources,
                            R.mipmap.ic_share_card
                        ), 400, 350, true
                    )
                }

                else -> android.graphics.Bitmap.createScaledBitmap(
                    android.graphics.BitmapFactory.decodeResource(
                        activity.resources, R.mipmap.ic_share_placeholder1
                    ), 300, 600, true
                )
            }
            // Code 2 shares the key as a link, and code 3 saves the picture URL with the title and
            // key. Every other code shares a web page with the chosen bitmap and the share link
            // entry.
            when (platform) {
                2 -> activity.presenter.show(toShareLinkContent(activity, key))
                3 -> SaveToGalleryHelper.saveToGallery(
                    activity,
                    activity,
                    imgUrl,
                    title,
                    key,
                    activity.permissionForFragmentResultFactory
                )

                else -> activity.shareWebPage(bitmap, title, desc, key, platform, shareUrlRef.element)
            }
        }

    override fun invoke() {
        shareImage()
    }
}
