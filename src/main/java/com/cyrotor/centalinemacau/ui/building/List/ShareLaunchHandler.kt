package com.cyrotor.centalinemacau.ui.building.List

import app.buildinglist.BuildingPropertyCell
import app.permission.LaunchScope
class ShareLaunchHandler(
    private val cell: BuildingPropertyCell,
    private val activity: BuildingListActivity,
    private val position: Int
) : (LaunchScope) -> Unit {
    override fun invoke(launchScope: LaunchScope) {
        launchScope.onResult {
            // The detail screen hands back its comparison and favourite states; a null result
            // intent leaves the cell untouched, otherwise missing extras read as false.
            it?.let {
                val vsState = it.getBooleanExtra("VS_STATE", false)
                val favoriteState = it.getBooleanExtra("FAVORITE_STATE", false)

                cell.vs = vsState
                cell.buildingProperty.isFavorite = favoriteState
                // Redraws only the row at position, so position must still match this cell.
                activity.genericAdapter.notifyItemChanged(position)
            }
        }
    }
}
