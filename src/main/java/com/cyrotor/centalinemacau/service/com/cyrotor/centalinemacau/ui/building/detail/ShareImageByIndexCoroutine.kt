/*
 * Builds a share bitmap for the building image chosen by index, then dispatches on platform. Value
 * 2 hands link content to the activity's presenter, 3 saves to the gallery, and any other value
 * shares a web page with the bitmap. The shared name and URL model come through Ref holders, so
 * their current element is read when the function is invoked, not when it is constructed.
 */
package com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.building.detail

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response.ShareResponse
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response.ShareUrlListData
import kotlin.jvm.internal.Ref
import app.util.loadBitmapDefaults
import app.util.saveToGallery
import app.util.shareWebPage
import app.util.toShareLinkContent

class ShareImageByIndexCoroutine(
    private val activity: PrivateBuildingDetailActivity,
    private val shareUrlRef: Ref.ObjectRef<ShareUrlListData?>,
    private val platform: Int,
    private val response: ShareResponse?,
    private val shareNameRef: Ref.ObjectRef<String?>,
    private val index: Int
) : Function0<Unit> {
    override fun invoke() {
        val imgs = activity.buildingDetail.building?.imgs
        // The index must lie in 0 until size. With three images, index 3 or -1 gives an empty
        // path, and so does a null or empty list.
        val imagePath = imgs
            ?.takeIf { it.isNotEmpty() && index >= 0 && index < it.size }
            ?.get(index)
            ?.path
            ?: ""
        // The first matching branch wins: a building image path, then the response's share image
        // when a URL model exists and platform is 0, and otherwise a bundled drawable. The bitmap
        // is used only by the final platform branch.
        val bitmap = when {
            imagePath.isNotEmpty() -> loadBitmapDefaults(
                m = activity,
                path = imagePath
            )
            shareUrlRef.element != null && platform == 0 -> {
                val bitmapImage = if (response?.shareImage?.isNotEmpty() == true) {
                    loadBitmapDefaults(
                        m = activity,
                        path = response?.shareImage,
                        specialWatermark = true
                    )
                } else {
                    // Without a share image, the bundled icon is scaled to 400 by 350.
                    val source = BitmapFactory.decodeResource(activity.resources, R.drawable.icon_192x192)
                    Bitmap.createScaledBitmap(source, 400, 350, true)
                }
                bitmapImage
            }
            else -> {
                val source = BitmapFactory.decodeResource(activity.resources, R.drawable.icon_160f90f)
                Bitmap.createScaledBitmap(source, 300, 600, true)
            }
        }

        when (platform) {
            2 -> {
                activity.presenter.shareContent(activity.toShareLinkContent(activity.shareUrl))
            }
            3 -> {
                val url = activity.shareUrl
                // A null share URL skips the gallery save, and no other action is taken.
                if (url != null) {
                    saveToGallery(
                        activity = activity,
                        context = activity,
                        imgUrl = imagePath,
                        imgTitle = shareNameRef.element,
                        urlStr = url,
                        permissionForFragmentResultFactory = activity.permissionForFragmentResultFactory
                    )
                }
            }
            else -> {
                activity.shareWebPage(
                    bitmapImage = bitmap,
                    title = shareNameRef.element,
                    description = "",
                    webPageUrl = activity.shareUrl,
                    scene = platform,
                    shareModel = shareUrlRef.element
                )
            }
        }
    }
}
