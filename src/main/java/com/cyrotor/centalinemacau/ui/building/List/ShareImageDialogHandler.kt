/*
 * Reacts to the share-info response for a building cell by opening the building share dialog. A
 * non-empty response value is passed to the dialog as miniQrCode in its string form; otherwise the
 * dialog opens without one. The dialog's block runs for each share choice: it builds a description
 * from the activity and picks the platform-1 share entry. On a background thread it then chooses a
 * bitmap and routes by share way to the presenter, to gallery saving or to web-page sharing, while
 * the share is logged in the history view model on the calling thread.
 */
package com.cyrotor.centalinemacau.ui.building.List

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.buildinglist.BuildingPropertyCell
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.response.CommonResponse
import com.cyrotor.centalinemacau.widgets.share.WxShareShowImageBuildingDialog
import com.cyrotor.centalinemacau.widgets.share.WxShareCallback
import kotlin.concurrent.thread
import app.util.SaveToGalleryHelper
import app.util.loadBitmap
import app.util.shareWebPage
import app.util.toShareLinkContent

/**
 * Opens the building share dialog once the share info request has finished,
 * passing the returned value on to the dialog when there is one.
 */
class ShareImageDialogHandler(
    private val cell: BuildingPropertyCell,
    private val activity: BuildingListActivity
) : Function1<ResponseResult<CommonResponse>, Unit> {

    override fun invoke(result: ResponseResult<CommonResponse>) = onShareInfo(result)

    private fun onShareInfo(result: ResponseResult<CommonResponse>) {
        // Null result data, a null value and an empty value all lead to the dialog without
        // miniQrCode.
        val responseValue = result.data?.value
        if (responseValue == null || responseValue.isEmpty()) {
            // The check is repeated inside each branch, so a missing URL or id stops the dialog
            // whichever way the response went.
            val shareUrl = cell.buildingProperty.shareUrl ?: return
            val id = cell.buildingProperty.id ?: return
            // The block captures cell and activity, so it reads the building's images when the
            // user makes a choice, not when the dialog opens.
            WxShareShowImageBuildingDialog(
                types              = "",
                buildingPropertyId = id.toString(),
                saleType           = cell.saleType,
                showPhoto          = false,
                agentKeyId         = "",
                block              = { shareWay, imgPos, shareResponse ->
                    val summary = activity.buildingDescription(cell.buildingProperty)

                    val shareData = shareResponse?.shareUrlList?.firstOrNull { it.sharePlatform == 1 }
                    thread {
                        // A null image list or an out-of-range imgPos gives "": with three images
                        // and imgPos 4, getOrNull returns null, and the gallery branch below is
                        // skipped.
                        val imagePath = cell.buildingProperty.imgs
                            ?.getOrNull(imgPos)?.path.orEmpty()

                        // The first matching branch wins, so a gallery image always beats the
                        // share image; any case not matched above gets bg_wx_card scaled to
                        // 300x600.
                        val bitmap = when {
                            imagePath.isNotEmpty() ->
                                loadBitmap(activity, imagePath)
                            // Only WX_SHARE_SESSION with a platform-1 entry reaches the share
                            // image; if shareImage is null or empty, the center drawable is
                            // decoded and scaled to 400x350 instead.
                            shareData != null && shareWay == WxShareCallback.WX_SHARE_SESSION ->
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
                        // Way 2 shows link content through the presenter and way 3 saves the image
                        // path to the gallery, both ignoring the bitmap; every other way shares a
                        // web page with that bitmap and the platform-1 entry, which may be null.
                        when (shareWay) {
                            2 -> activity.presenter.show(toShareLinkContent(activity, shareUrl))
                            3 -> SaveToGalleryHelper.saveImage(
                                activity, activity, imagePath, summary, shareUrl,
                                activity.permissionForFragmentResultFactory
                            )
                            else -> shareWebPage(activity, bitmap, summary, "", shareUrl, shareWay, shareData)
                        }
                    }
                    activity.wxShareHistoryViewModel.insertWxShareHistory(
                        activity, activity::class.java.simpleName, summary, shareUrl, 1, shareWay
                    )
                }
            ).show(activity.supportFragmentManager, "")
        } else {
            val shareUrl = cell.buildingProperty.shareUrl ?: return
            val id = cell.buildingProperty.id ?: return
            // The value's toString becomes the dialog's miniQrCode; the rest of this branch
            // mirrors the first, so a change to the share flow has to be made in both.
            val qrCodeUrl = responseValue.toString()
            // As in the first branch, the history entry is inserted without waiting for the
            // background share, so it is recorded whether or not that share succeeds.
            WxShareShowImageBuildingDialog(
                types              = "",
                buildingPropertyId = id.toString(),
                saleType           = cell.saleType,
                showPhoto          = false,
                agentKeyId         = "",
                miniQrCode         = qrCodeUrl,
                block              = { shareWay, imgPos, shareResponse ->
                    val summary = activity.buildingDescription(cell.buildingProperty)

                    val shareData = shareResponse?.shareUrlList?.firstOrNull { it.sharePlatform == 1 }
                    thread {
                        val imagePath = cell.buildingProperty.imgs
                            ?.getOrNull(imgPos)?.path.orEmpty()

                        val bitmap = when {
                            imagePath.isNotEmpty() ->
                                loadBitmap(activity, imagePath)
                            shareData != null && shareWay == WxShareCallback.WX_SHARE_SESSION ->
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
                        when (shareWay) {
                            2 -> activity.presenter.show(toShareLinkContent(activity, shareUrl))
                            3 -> SaveToGalleryHelper.saveImage(
                                activity, activity, imagePath, summary, shareUrl,
                                activity.permissionForFragmentResultFactory
                            )
                            else -> shareWebPage(activity, bitmap, summary, "", shareUrl, shareWay, shareData)
                        }
                    }
                    activity.wxShareHistoryViewModel.insertWxShareHistory(
                        activity, activity::class.java.simpleName, summary, shareUrl, 1, shareWay
                    )
                }
            ).show(activity.supportFragmentManager, "")
        }
    }
}
