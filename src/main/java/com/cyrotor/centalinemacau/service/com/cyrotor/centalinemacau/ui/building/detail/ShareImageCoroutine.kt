/*
 * Builds a share bitmap from a building image picked by index, falling back to the last image,
 * then routes by platform. Value 2 passes link content to the activity's presenter, 3 saves to the
 * gallery, and any other value shares a web page. The shared name and URL model are read from Ref
 * holders when invoked, so later writes to them are seen.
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

class ShareImageCoroutine(
    private val activity: PrivateBuildingDetailActivity,
    private val index: Int,
    private val shareUrlRef: Ref.ObjectRef<ShareUrlListData?>,
    private val platform: Int,
    private val response: ShareResponse?,
    private val shareNameRef: Ref.ObjectRef<String?>
) : Function0<Unit> {
    override fun invoke() {
        val imgs = activity.buildingDetail.building?.imgs
        // Use the image at the index if there is one, otherwise the last image
        val imagePath = when {
            // Index 2 with three images takes the third; with two images it falls back to the last
            // one. A null image list gives an empty path.
            (imgs?.size ?: 0) >= index + 1 -> imgs?.get(index)?.path ?: ""
            else -> imgs?.lastOrNull()?.path ?: ""
        }
        // Branch order sets the priority: a chosen image path comes first, then the response's
        // share image when a URL model exists and platform is 0, and otherwise a bundled drawable
        // scaled to 300 by 600.
        val bitmap = when {
            imagePath.isNotEmpty() -> loadBitmapDefaults(
                m = activity,
                path = imagePath
            )
            shareUrlRef.element != null && platform == 0 -> {
                // A non-empty share image is loaded with specialWatermark set; otherwise the
                // bundled icon is scaled to 400 by 350.
                val bitmapImage = if (response?.shareImage?.isNotEmpty() == true) {
                    loadBitmapDefaults(
                        m = activity,
                        path = response?.shareImage,
                        specialWatermark = true
                    )
                } else {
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
                // Unlike the web-page branch, this call ignores the computed bitmap and passes the
                // raw image path. A null share URL becomes an empty string, so the save still
                // runs.
                saveToGallery(
                    activity = activity,
                    context = activity,
                    imgUrl = imagePath,
                    imgTitle = shareNameRef.element,
                    urlStr = activity.shareUrl ?: "",
                    permissionForFragmentResultFactory = activity.permissionForFragmentResultFactory
                )
            }
            else -> activity.shareWebPage(
                bitmapImage = bitmap,
                title = shareNameRef.element,
                description = "",
                webPageUrl = activity.shareUrl,
                scene = platform,
                shareModel = shareUrlRef.element,
                buildingIDsString = ""
            )
        }
    }
}
