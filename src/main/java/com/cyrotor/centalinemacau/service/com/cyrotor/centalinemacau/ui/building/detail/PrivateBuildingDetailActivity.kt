package com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.building.detail

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.adapter.Cell
import app.binding.BuildingDetailListBinding
import app.building.cell.BuildingListCell
import app.permission.LaunchScope
import app.util.SaveToGalleryHelper
import util.loadBitmap
import util.shareWebPageDefaults
import util.toShareLinkContent
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response.ShareResponse
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response.ShareUrlListData
import com.cyrotor.centalinemacau.widgets.WhetherToConfirmDialog
import com.cyrotor.centalinemacau.widgets.share.WxShareShowImageBuildingDialog
import com.cyrotor.centalinemacau.widgets.share.WxShareShowImageParkingDialog
import dh.a0_2
import kotlin.concurrent.thread

class PrivateBuildingDetailActivity {

    class ShareErrorHandler(
        private val cell: Cell,
        private val activity: PrivateBuildingDetailActivity,
        private val shareLink: String
    ) : (Throwable) -> Unit {

        /**
         * The error itself is ignored. The handler reopens the share dialog for this cell so the
         * user can still share shareLink.
         */
        override fun invoke(error: Throwable) {
            val buildingListCell = cell as BuildingListCell
            val rawId = buildingListCell.buildingProperty.id
            // If the property id is null, no dialog is built and nothing is shown.
            val shareDialog = rawId?.toInt()?.let { id ->
                if (!activity.shareTypeParking.equals("SHARE_TYPE_PARKING_LIST")) {
                    WxShareShowImageBuildingDialog(
                        "",
                        id.toString(),
                        buildingListCell.saleType,
                        activity.hasPhotoOrNote,
                        activity.shareId.toString(),
                        false,
                        0,
                        activity.privateDomainHousing,
                        null,
                        ShareResponseHandler(
                            activity,
                            activity.buildingTitle,
                            shareLink,
                            cell
                        )
                    )
                } else {
                    WxShareShowImageParkingDialog(
                        "",
                        id.toString(),
                        buildingListCell.saleType,
                        activity.hasPhotoOrNote,
                        activity.shareId.toString(),
                        false,
                        null,
                        ParkingShareResponseHandler(
                            activity,
                            activity.summaryText,
                            shareLink,
                            cell
                        )
                    )
                }
            }
            shareDialog?.show(activity.supportFragmentManager, "")
        }
    }

    class ShareResponseHandler
        (
        private val activity: PrivateBuildingDetailActivity,
        private val title: String,
        private val shareLink: String,
        private val cell: Cell
    ) : (Int, Int, ShareResponse?) -> Unit {

        override fun invoke(
            shareType: Int,
            imgIndex: Int,
            shareResponse: ShareResponse?
        ) {
            // This takes the first entry with sharePlatform 1. It stays null when the response or
            // its list is null or nothing matches, which routes ShareImageLoader away from the
            // response image.
            val shareUrlData =
                shareResponse?.shareUrlList?.firstOrNull { shareUrlData -> shareUrlData.sharePlatform == 1 }
            // Bitmap loading and decoding run on a new thread. The share is logged immediately,
            // without waiting for that thread to finish.
            thread(
                block = ShareImageLoaderAlt(
                    cell,
                    activity,
                    shareUrlData,
                    shareType,
                    shareResponse,
                    shareLink,
                    title,
                    imgIndex
                )
            )
            activity.logWxShare(title, shareLink, shareType)
        }
    }

    class ParkingShareResponseHandler
        (
        private val activity: PrivateBuildingDetailActivity,
        private val title: String,
        private val shareLink: String,
        private val cell: Cell
    ) : (Int, Int, ShareResponse?) -> Unit {
        override fun invoke(
            shareType: Int,
            imgIndex: Int,
            shareResponse: ShareResponse?
        ) {
            val shareUrlData =
                shareResponse?.shareUrlList?.firstOrNull { shareUrlData -> shareUrlData.sharePlatform == 1 }
            thread(
                block = ShareImageLoader(
                    cell,
                    imgIndex,
                    activity,
                    shareUrlData,
                    shareType,
                    shareResponse,
                    shareLink,
                    title
                )
            )
            activity.logWxShare(title, shareLink, shareType)
        }
    }

    // Runs on a worker thread: picks the share image, then shares it according to the share type.
    class ShareImageLoader(
        private val cell: Cell,
        private val imgIndex: Int,
        private val activity: PrivateBuildingDetailActivity,
        private val shareUrlData: ShareUrlListData?,
        private val shareType: Int,
        private val shareResponse: ShareResponse?,
        private val shareLink: String,
        private val title: String
    ) : () -> Unit {

        override fun invoke() {
            val buildingListCell = cell as BuildingListCell
            // The index is in range when the list has at least imgIndex + 1 entries. With 3
            // images, imgIndex 2 picks the third image, and imgIndex 3 falls back to the other
            // branch.
            val shareImg = if (buildingListCell.buildingProperty?.imgs?.size!! >= imgIndex + 1) {
                buildingListCell.buildingProperty?.imgs?.get(imgIndex)?.path ?: ""
            } else {
                buildingListCell.buildingProperty?.imgs?.let { a0_2.Y(it)?.path } ?: ""
            }
            // Bitmap priority is the cell's own image path, then the response's shareImage, then a
            // bundled picture. The response image is only used when a sharePlatform 1 entry exists
            // and shareType is 0.
            val bitmap = if (shareImg.isNotEmpty()) {
                loadBitmap(activity, shareImg)
            } else if (shareUrlData != null && shareType == 0) {
                if (!shareResponse?.shareImage.isNullOrEmpty()) {
                    loadBitmap(activity, shareResponse?.shareImage, portrait = true)
                } else {
                    val bitmap = BitmapFactory.decodeResource(
                        activity.resources,
                        R.mipmap.img_share_default
                    )
                    // The default share image is scaled to a fixed 400x350 whenever the response
                    // carries no shareImage.
                    Bitmap.createScaledBitmap(
                        bitmap,
                        400,
                        350,
                        true
                    )
                }
            } else {
                val bitmap = BitmapFactory.decodeResource(
                    activity.resources,
                    R.mipmap.img_logo_package
                )
                // This is the fallback for any other case, including a missing sharePlatform 1
                // entry. It uses the package logo scaled to 300x600.
                Bitmap.createScaledBitmap(
                    bitmap,
                    300,
                    600,
                    true
                )
            }

            // Type 2 posts only the link, and type 3 hands the image path to the gallery helper
            // along with the permission factory. Every other type shares a web page using the
            // bitmap chosen above.
            when (shareType) {
                2 -> activity.weChatShareViewModel.postShareContent(activity.toShareLinkContent(shareLink))
                3 -> SaveToGalleryHelper.shareImageUrlWithPermissions(
                    activity,
                    activity,
                    shareImg,
                    title,
                    shareLink,
                    activity.permissionForFragmentResultFactory
                )
                else ->
                    activity.shareWebPageDefaults(
                        bitmap,
                        title,
                        "",
                        shareLink,
                        shareType,
                        shareUrlData
                    )
            }
        }
    }

    class NearbyConfirmHandler(
        private val activity: PrivateBuildingDetailActivity,
        private val buildingId: Int
    ) : (WhetherToConfirmDialog) -> Unit {

        override fun invoke(dialog: WhetherToConfirmDialog) {
            // The id is sent as a string together with the "NEARBY" category.
            activity.removeFavorite("$buildingId", "NEARBY")
        }
    }

    class FavoriteConfirmHandler(
        private val cell: Cell,
        private val activity: PrivateBuildingDetailActivity,
        private val position: Int
    ) : (WhetherToConfirmDialog) -> Unit {

        override fun invoke(dialog: WhetherToConfirmDialog) {
            val buildingListCell = cell as BuildingListCell
            // The favorite flag is flipped locally. The "UPDATE" payload lets the adapter rebind
            // just that item at position.
            buildingListCell.isFavorite = !buildingListCell.isFavorite
            activity.contentAdapter.notifyItemChanged(position, "UPDATE")
        }
    }

    class NotesChangedHandler(
        private val activity: PrivateBuildingDetailActivity,
        private val binding: BuildingDetailListBinding
    ) : (String) -> Unit {

        override fun invoke(content: String) {
            // The stored notes and the note icon are kept in step, and empty content means the
            // unselected icon.
            activity.notes = content
            binding.imageLeft.setImageResource(
                if (content.isEmpty()) R.mipmap.icon_note_unselect
                else R.mipmap.icon_note_select
            )
        }
    }

    class LaunchResultHandler(
        private val activity: PrivateBuildingDetailActivity,
        private val binding: BuildingDetailListBinding
    ) : (LaunchScope) -> Unit {

        override fun invoke(scope: LaunchScope) {
            // A null result leaves the notes and both icons as they were.
            scope.result { data ->
                if (data != null) {
                    // A missing "NOTES" extra is treated as empty, so the note icon shows as
                    // unselected.
                    val notes = data.getStringExtra("NOTES") ?: ""
                    activity.notes = notes

                    binding.imageLeft.setImageResource(
                        if (notes.isEmpty()) R.mipmap.icon_note_unselect
                        else R.mipmap.icon_note_select
                    )
                    // A missing "FILES" extra counts as 0, so the attachment icon shows as
                    // unselected.
                    val files = data.getIntExtra("FILES", 0)
                    binding.imageRight.setImageResource(
                        if (files == 0) R.mipmap.icon_attachment_unselect
                        else R.mipmap.icon_attachment_select
                    )
                }
            }
        }
    }
}
