/*
 * Turns the result of a share request into a share dialog for a building cell, and sets what
 * happens when the user picks a share option. The response's value, the cell's id and sale type,
 * and several activity fields feed either a building dialog or a parking dialog, chosen by the
 * activity's shareTypeParking. Each dialog's callback takes the first share URL entry whose
 * sharePlatform is 1. It starts a background thread that loads a bitmap and performs the share,
 * then logs the share on the calling thread. If the cell has no id, no dialog is built and nothing
 * is shown.
 */
package com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.building.detail

import android.graphics.Bitmap
import android.graphics.BitmapFactory

import androidx.fragment.app.DialogFragment

import app.adapter.Cell
import app.building.cell.BuildingListCell
import app.util.SaveToGalleryHelper
import app.util.loadBitmap
import app.util.shareWebPage
import app.util.toShareLinkContent

import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.response.CommonResponse
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response.ShareUrlListData
import com.cyrotor.centalinemacau.widgets.share.WxShareShowImageBuildingDialog
import com.cyrotor.centalinemacau.widgets.share.WxShareShowImageParkingDialog

import kotlin.concurrent.thread

internal class ShareDialogLauncher(
    private val cell: Cell,
    private val activity: PrivateBuildingDetailActivity,
    private val shareUrl: String
) : (ResponseResult<CommonResponse>) -> Unit {
    override fun invoke(it: ResponseResult<CommonResponse>) {
        val response: CommonResponse? = it.data
        var dialog: DialogFragment? = null
        // A null response or value gives the text "null" here, because toString on a nullable
        // receiver returns that string, and it is passed to either dialog unchanged.
        var value = response?.value.toString()
        var title: String
        // The cast throws ClassCastException for any Cell that is not a BuildingListCell; a null
        // id leaves dialog null, so the final show call does nothing.
        val id = (cell as BuildingListCell).buildingProperty.id
        if (id != null) {
            // Any shareTypeParking other than the exact string SHARE_TYPE_PARKING_LIST takes the
            // building path.
            if ("SHARE_TYPE_PARKING_LIST" != activity.shareTypeParking) {
                //楼盘分享
                title = activity.buildingTitle
                // The trailing lambda receives the chosen share type, the selected image index and
                // a response whose shareUrlList and shareImage drive the bitmap and share steps.
                dialog = WxShareShowImageBuildingDialog(
                    "",
                    id.toInt().toString(),
                    cell.saleType,
                    activity.hasPhotoOrNote,
                    activity.shareId.toString(),
                    false,
                    0,
                    activity.privateDomainHousing,
                    value,
                ) { shareType, imageIndex, response ->
                    val shareUrlItem: ShareUrlListData? =
                        response?.shareUrlList?.firstOrNull { item -> item.sharePlatform == 1 }
                    // Bitmap loading and the share run on a new thread, so the callback returns at
                    // once and the log call below does not wait for them.
                    thread {
                        var loadedBitmap: Bitmap? = null
                        // Unlike the parking branch, an index outside the list gives an empty path
                        // rather than the last image: with three images, index 5 yields "", so the
                        // bitmap falls to the later cases.
                        val selectedImgPath: String = cell.buildingProperty.imgs
                            ?.takeIf { it.isNotEmpty() && imageIndex in it.indices }
                            ?.get(imageIndex)?.path
                            ?: ""
                        // Precedence: a selected image wins; otherwise a platform-1 entry with
                        // shareType 0 uses the response's share image, cropped, or a bundled
                        // drawable scaled to 400×350; anything else gets a different bundled
                        // drawable scaled to 300×600.
                        when {
                            selectedImgPath.isNotEmpty() -> {
                                loadedBitmap = loadBitmap(activity, selectedImgPath)
                            }

                            shareUrlItem != null && shareType == 0 -> {
                                loadedBitmap = if (response?.shareImage?.isNotEmpty() == true) {
                                    loadBitmap(
                                        activity,
                                        response?.shareImage,
                                        needCrop = true
                                    )
                                } else {
                                    Bitmap.createScaledBitmap(
                                        BitmapFactory.decodeResource(activity.resources, 2131231230),
                                        400, 350, true
                                    )
                                }
                            }

                            else -> {
                                loadedBitmap = Bitmap.createScaledBitmap(
                                    BitmapFactory.decodeResource(activity.resources, 2131231289),
                                    300, 600, true
                                )
                            }
                        }

                        // Type 2 sends link content built from shareUrl through the presenter,
                        // type 3 saves the selected image path to the gallery with the title and
                        // URL, and every other type shares a web page using the loaded bitmap.
                        when (shareType) {
                            2 -> {
                                activity.presenter.send(activity.toShareLinkContent(shareUrl))
                            }

                            3 -> {
                                // selectedImgPath may be empty here when no image matched the
                                // index.
                                SaveToGalleryHelper.saveImage(
                                    activity,
                                    activity,
                                    selectedImgPath,
                                    title,
                                    shareUrl,
                                    activity.permissionForFragmentResultFactory
                                )
                            }

                            else -> {
                                activity.shareWebPage(
                                    loadedBitmap,
                                    title,
                                    content = "",
                                    shareUrl,
                                    shareType,
                                    shareUrlItem
                                )
                            }
                        }
                    }
                    // Logged for every option picked, whatever the thread's share later does.
                    activity.logWxShare(title, shareUrl, shareType)
                }
            } else {
                // Parking shares take their title from summaryText and pass the dialog neither the
                // 0 nor privateDomainHousing that the building branch passes.
                title = activity.summaryText
                //车位分享
                dialog = WxShareShowImageParkingDialog(
                    "",
                    id.toInt().toString(),
                    cell.saleType,
                    activity.hasPhotoOrNote,
                    activity.shareId.toString(),
                    false,
                    value
                ) { shareType, imageIndex, response ->
                    val shareUrlItem: ShareUrlListData? =
                        response?.shareUrlList?.firstOrNull { item -> item.sharePlatform == 1 }
                    thread {
                        // If the index is past the end, the last image is used; with three images,
                        // index 5 picks the third. A null image list yields an empty path.
                        val imagePath: String =
                            if ((cell.buildingProperty?.imgs?.size ?: 0) >= imageIndex.plus(1)) {
                                cell.buildingProperty.imgs?.get(imageIndex)?.path ?: ""
                            } else {
                                cell.buildingProperty.imgs?.lastOrNull()?.path ?: ""
                            }
                        var loadedBitmap: Bitmap? = null
                        // Same precedence as the building branch, but imagePath is empty only when
                        // the list is null or empty or the chosen entry has no path.
                        when {
                            imagePath.isNotEmpty() -> {
                                loadedBitmap = loadBitmap(activity, imagePath)
                            }

                            shareUrlItem != null && shareType == 0 -> {
                                loadedBitmap = if (response?.shareImage?.isNotEmpty() == true) {
                                    loadBitmap(
                                        activity,
                                        response?.shareImage,
                                        needCrop = true
                                    )
                                } else {
                                    Bitmap.createScaledBitmap(
                                        BitmapFactory.decodeResource(activity.resources, 2131231230),
                                        400, 350, true
                                    )
                                }
                            }

                            else -> {
                                loadedBitmap = Bitmap.createScaledBitmap(
                                    BitmapFactory.decodeResource(activity.resources, 2131231289),
                                    300, 600, true
                                )
                            }
                        }

                        // Dispatch matches the building branch; type 3 saves imagePath, which may
                        // be the last image rather than the one at imageIndex.
                        when (shareType) {
                            2 -> {
                                activity.presenter.send(activity.toShareLinkContent(shareUrl))
                            }

                            3 -> {
                                SaveToGalleryHelper.saveImage(
                                    activity,
                                    activity,
                                    imagePath,
                                    title,
                                    shareUrl,
                                    activity.permissionForFragmentResultFactory
                                )
                            }

                            else -> {
                                activity.shareWebPage(
                                    loadedBitmap,
                                    title,
                                    content = "",
                                    shareUrl,
                                    shareType,
                                    shareUrlItem
                                )
                            }
                        }
                    }
                    activity.logWxShare(title, shareUrl, shareType)
                }
            }
        }
        // Shown with an empty fragment tag; any sharing happens later, only through the callbacks
        // above once the user picks an option.
        dialog?.show(activity.supportFragmentManager, "")
    }
}
