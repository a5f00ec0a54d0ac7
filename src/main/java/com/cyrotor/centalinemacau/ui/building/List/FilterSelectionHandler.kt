package com.cyrotor.centalinemacau.ui.building.List

import app.adapter.Cell
import app.buildinglist.EmptyCell

class FilterSelectionHandler(
    private val activity: BuildingListActivity
) : (Int) -> Unit {

    override fun invoke(index: Int) {
        // An index of -1 clears the filter instead of rebuilding the list.
        if (index == -1) {
            activity.filterState.reset()
        } else {
            val temp = mutableListOf<Cell>()
            temp += activity.expertItems
            // The empty cell ends the shown list only; buildingItems keeps no copy.
            temp += activity.buildingItems
            temp += EmptyCell()
            // Expert items are placed ahead of the building items.
            activity.genericAdapter.submit(temp)
        }
    }
}
