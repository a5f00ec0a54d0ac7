/*
 * Reacts to a Throwable by opening a share dialog for a building cell. The Throwable itself is
 * never read. If the activity's share type is anything other than "SHARE_TYPE_PARKING_LIST", it
 * shows the building dialog with a BuildingShareCallback. Otherwise it shows the parking dialog
 * with a ParkingShareCallback. Both dialogs get the id, sale type, notes/photo flag and share tag.
 * The chosen callback carries the title and shareKey into the background share task.
 */
package com.cyrotor.centalinemacau.ui.building.detail

import app.adapter.Cell
import androidx.fragment.app.DialogFragment
import app.building.cell.BuildingListCell
import com.cyrotor.centalinemacau.widgets.share.WxShareShowImageBuildingDialog
import com.cyrotor.centalinemacau.widgets.share.WxShareShowImageParkingDialog

class BuildingShareDialogHandler(
    private val cell: Cell,
    private val activity: BuildingDetailActivity,
    private val shareKey: String
) : (Throwable) -> Unit {
    /**
     * The cell must be a BuildingListCell or the cast throws, and nothing is shown when the
     * building id is null.
     */
    override fun invoke(it: Throwable) {
        (cell as BuildingListCell).buildingProperty.id?.apply {
            val shareNumId = toInt()
            var title = ""
            var dialog: DialogFragment? = null
            // The building branch takes its title from getBuildingTitle and is the only one given
            // type 0 and isPrivateDomain. The parking branch uses getBuildingDescription as its
            // title.
            if (activity.getShareTypeParking() != "SHARE_TYPE_PARKING_LIST") {
                title = activity.getBuildingTitle()
                dialog = WxShareShowImageBuildingDialog(
                    buildingNum = "",
                    buildingShareNumId = shareNumId.toString(),
                    cell.getSaleType(),
                    hasNotesOrPhoto = activity.hasNotesOrPhoto,
                    tag = activity.shareTag.toString(),
                    type = 0,
                    isPrivateDomain = activity.isPrivateDomain,
                    callback = BuildingShareCallback(
                        activity,
                        title,
                        shareKey,
                        cell
                    )
                )
            } else {
                title = activity.getBuildingDescription()
                dialog = WxShareShowImageParkingDialog(
                    buildingNum = "",
                    buildingShareNumId = shareNumId.toString(),
                    cell.getSaleType(),
                    hasNotesOrPhoto = activity.hasNotesOrPhoto,
                    tag = activity.shareTag.toString(),
                    callback = ParkingShareCallback(
                        activity,
                        title,
                        shareKey,
                        cell
                    )
                )
            }
            // One of the two branches always assigns dialog, so it is always shown here, with an
            // empty fragment tag.
            dialog?.show(activity.supportFragmentManager, "")
        }
    }
}
