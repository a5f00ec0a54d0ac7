/*
 * Handles a successful share-info reply. If it carries a non-empty value, it builds a title from
 * the building, its formatted address and its district, and opens the share dialog with that
 * value. The dialog is given a ShareUrlSelector, which acts on the platform the user picks.
 */
package com.cyrotor.centalinemacau.ui.estate360

import app.adapter.Cell
import app.building.cell.BuildingListCell
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.response.CommonResponse
import com.cyrotor.centalinemacau.widgets.share.WxShareShowImageBuildingDialog

class ShareDialogCallback(private val cell: Cell, private val activity: Estate360DetailActivity) : Function1<ResponseResult<CommonResponse>, Unit> {
    override fun invoke(it: ResponseResult<CommonResponse>) {
        val data = it.data
        // A null data or null value counts as length 0, so no dialog is shown for a missing or
        // empty value.
        if ((data?.value?.length ?: 0) > 0) {
            val value = it.data?.value.toString()
            val houseBuildingListCell = cell as BuildingListCell
            // A missing share URL or id ends the callback quietly, with no dialog.
            val shareUrl = houseBuildingListCell.buildingProperty.shareUrl ?: return
            val id = houseBuildingListCell.buildingProperty.id ?: return

            val houseId = id.toInt()

            val photoUrl = ""
            // For building "Tower", address "1 Main St" and district "North", the title is "Tower
            // 1 Main St North".
            val title = houseBuildingListCell.buildingProperty.building + " " + activity.formatAddress(houseBuildingListCell.buildingProperty) + " " + houseBuildingListCell.buildingProperty.district

            WxShareShowImageBuildingDialog("", houseId.toString(), houseBuildingListCell.saleType, false, photoUrl, false, 0, false, value, ShareUrlSelector(
                activity, title, shareUrl, cell
            )
            ).show(activity.supportFragmentManager, "")
        }
    }
}
