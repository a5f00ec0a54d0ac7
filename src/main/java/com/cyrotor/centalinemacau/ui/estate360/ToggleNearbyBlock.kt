/*
 * Runs on confirm and flips the nearby cell's own favorite flag locally, without sending any
 * request, then refreshes that row.
 */
package com.cyrotor.centalinemacau.ui.estate360

import app.adapter.Cell
import app.building.cell.BuildingListCell
import com.cyrotor.centalinemacau.widgets.WhetherToConfirmDialog

class ToggleNearbyBlock(private val cell: Cell, private val activity: Estate360DetailActivity, private val position: Int) : Function1<WhetherToConfirmDialog, Unit> {
    override fun invoke(it: WhetherToConfirmDialog) = it.run {
        val houseBuilding = cell as BuildingListCell
        // The flag on the cell itself is flipped, not the one on buildingProperty that the
        // favorite callbacks set.
        houseBuilding.isFavorite = !houseBuilding.isFavorite
        // The "UPDATE" payload goes with the refresh of that one row of the nearby adapter.
        activity.nearbyHouseAdapter.notifyItemChanged(position, "UPDATE")
    }
}
