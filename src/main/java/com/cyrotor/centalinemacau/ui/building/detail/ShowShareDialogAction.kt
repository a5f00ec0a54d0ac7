/*
 * Takes the result of a request and shows a share dialog for the cell's building. The result's
 * data value becomes the dialog's return title. When shareTypeParking equals
 * "SHARE_TYPE_PARKING_LIST", it opens WxShareShowImageParkingDialog with the building description
 * as title and a ParkingShareResponseHandler. Otherwise it opens WxShareShowImageBuildingDialog
 * with the building title and a ShareResponseHandler. The title box is shared with the handler,
 * which reads it when a share happens.
 */
package com.cyrotor.centalinemacau.ui.building.detail

import app.adapter.Cell
import androidx.fragment.app.DialogFragment
import app.building.cell.BuildingListCell
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.response.CommonResponse
import com.cyrotor.centalinemacau.widgets.share.WxShareShowImageBuildingDialog
import com.cyrotor.centalinemacau.widgets.share.WxShareShowImageParkingDialog
import kotlin.jvm.internal.Ref

class ShowShareDialogAction(
    private val cell: Cell,
    private val activity: BuildingDetailActivity,
    private val shareTarget: String
) : (ResponseResult<CommonResponse>) -> Unit {
    override fun invoke(p1: ResponseResult<CommonResponse>) {
        showShareDialog(p1)
    }

    private fun showShareDialog(it: ResponseResult<CommonResponse>) {
        var wxShareShowImageBuildingDialog: DialogFragment? = null
        val let = it.data
        // A null data or a null value becomes the string "null", because toString on a nullable
        // receiver returns "null".
        val returnTitle = let?.value.toString()

        cell.let {
            // The cast throws if the cell is not a BuildingListCell.
            val buildingId = (it as BuildingListCell).buildingProperty.id
            val id = buildingId?.toInt()
            // A null id creates no dialog, so nothing is shown.
            id?.let {
                val title = Ref.ObjectRef<String>()
                // Starts empty so the box always holds a string.
                title.element = ""
                // Exact string match. Any other value, null included, takes the building branch.
                if (activity.shareTypeParking != "SHARE_TYPE_PARKING_LIST") {
                    title.element = activity.buildingTitle
                    wxShareShowImageBuildingDialog = WxShareShowImageBuildingDialog(
                        "",
                        id.toString(),
                        (cell as BuildingListCell).saleType,
                        activity.hasNotesOrPhoto,
                        activity.shareTag.toString(),
                        false,
                        0,
                        activity.isPrivateDomain,
                        returnTitle,
                        ShareResponseHandler(activity, title, shareTarget, cell)
                    )
                } else {
                    title.element = activity.buildingDescription

                    wxShareShowImageBuildingDialog = WxShareShowImageParkingDialog(
                        "",
                        id.toString(),
                        (cell as BuildingListCell).saleType,
                        activity.hasNotesOrPhoto,
                        activity.shareTag.toString(),
                        false,
                        returnTitle,
                        ParkingShareResponseHandler(activity, title, shareTarget, cell)
                    )
                }

            }
        }

        // Shown only when a dialog was created, with an empty fragment tag.
        wxShareShowImageBuildingDialog?.show(
            activity.supportFragmentManager,
            ""
        )
    }
}
