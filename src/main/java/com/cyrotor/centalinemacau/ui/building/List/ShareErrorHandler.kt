/*
 * Handles a failed share-info request by opening the building share dialog with an empty project
 * name and content and the first index selected. When the user picks a share way, the dialog
 * callback builds a summary from the activity and picks the platform-1 entry from the share
 * response. On a background thread it then chooses a bitmap and hands it to the presenter, to
 * gallery saving or to web-page sharing. Meanwhile, on the calling thread, the share is logged in
 * the activity's history view model.
 */
package com.cyrotor.centalinemacau.ui.building.List

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.buildinglist.BuildingPropertyCell
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.widgets.share.WxShareShowImageBuildingDialog
import kotlin.concurrent.thread
import app.util.SaveToGalleryHelper
import app.util.loadBitmap
import app.util.shareWebPage
import app.util.toShareLinkContent

/**
 * Opens the building share dialog without extra share info when the request failed.
 */
class ShareErrorHandler(
    private val cell: BuildingPropertyCell,
    private val activity: BuildingListActivity
) : Function1<Throwable, Unit> {

    override fun invoke(error: Throwable) = onShareFailure(error)

    private fun onShareFailure(error: Throwable) {
        // Both the share URL and the id are required; if either is null the method returns and no
        // dialog is shown.
        val shareUrl = cell.buildingProperty.shareUrl ?: return
        val id = cell.buildingProperty.id ?: return
        WxShareShowImageBuildingDialog(
            projectName  = "",
            projectId    = id.toString(),
            saleType     = cell.saleType,
            isFromDetail = false,
            content      = "",
            selectedIndex = 0,
            onShareClick = { shareWay, imgPos, shareResponse ->
                val summary = activity.buildSummary(cell.buildingProperty)
                val shareData = shareResponse?.shareUrlList?.firstOrNull { it.sharePlatform == 1 }
                thread {
                    // An out-of-range imgPos gives an empty path rather than an exception: with
                    // two images and imgPos 5, getOrNull returns null and orEmpty turns that into
                    // "", so a later branch picks the bitmap.
                    val imagePath = cell.buildingProperty.imgs
                        ?.getOrNull(imgPos)?.path.orEmpty()

                    val bitmap = when {
                        imagePath.isNotEmpty() ->
                            loadBitmap(activity, imagePath)
                        // Without a gallery image, shareWay 0 with a platform-1 entry uses the
                        // response's share image, or the center drawable scaled to 400x350 when
                        // that image is null or empty; every other case uses bg_wx_card scaled to
                        // 300x600.
                        shareData != null && shareWay == 0 ->
                            if (!shareResponse?.shareImage.isNullOrEmpty())
                                loadBitmap(activity, shareResponse?.shareImage, isShareLogo = true)
                            else
                                Bitmap.createScaledBitmap(
                                    BitmapFactory.decodeResource(activity.getResources(), R.drawable.center),
                                    400, 350, true
                                )
                        else ->
                            Bitmap.createScaledBitmap(
                                BitmapFactory.decodeResource(activity.getResources(), R.drawable.bg_wx_card),
                                300, 600, true
                            )
                    }
                    // Ways 2 and 3 ignore the bitmap just built, and way 3 saves from the image
                    // path even when that path is empty.
                    when (shareWay) {
                        2    -> activity.presenter.send(
                            sendContent = toShareLinkContent(activity, shareUrl)
                        )
                        3    -> SaveToGalleryHelper.saveFromPath(
                            activity, activity, imagePath, summary, shareUrl,
                            activity.permissionForFragmentResultFactory
                        )
                        else -> shareWebPage(activity, bitmap, summary, "", shareUrl, shareWay, shareData, "")
                    }
                }
                activity.wxShareHistoryViewModel.insertWxShareHistory(
                    activity, activity::class.java.simpleName, summary, shareUrl, showQRCode = 1, shareWay
                )
            }
        ).show(activity.supportFragmentManager, "")
    }
}
