/*
 * Runs when the share-info request throws, and still opens the share dialog so the user can share.
 * It builds the same title as on success but passes no value, and it gives the dialog a
 * ShareUrlSelectorFallback instead of a ShareUrlSelector.
 */
package com.cyrotor.centalinemacau.ui.estate360

import app.adapter.Cell
import app.building.cell.BuildingListCell
import com.cyrotor.centalinemacau.widgets.share.WxShareShowImageBuildingDialog

class ShareFailureCallback(private val cell: Cell, private val activity: Estate360DetailActivity) : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        val houseBuildingListCell = cell as BuildingListCell
        // Without a share URL or id there is nothing to share, so it returns and no dialog is
        // shown.
        val shareUrl = houseBuildingListCell.buildingProperty.shareUrl ?: return
        val id = houseBuildingListCell.buildingProperty.id ?: return

        val houseId = id.toInt()

        val photoUrl = ""
        val title = houseBuildingListCell.buildingProperty.building + " " + activity.formatAddress(houseBuildingListCell.buildingProperty) + " " + houseBuildingListCell.buildingProperty.district

        // The value argument is left out and onShareClick is passed by name, so the dialog's own
        // default for that parameter is used.
        WxShareShowImageBuildingDialog("", houseId.toString(), houseBuildingListCell.saleType, false, photoUrl, false, 0, false, onShareClick = ShareUrlSelectorFallback(
            activity, title, shareUrl, cell
        )
        ).show(activity.supportFragmentManager, "")
    }
}
