package com.cyrotor.centalinemacau.ui.building.List

import app.buildinglist.BuildingPropertyCell
import com.cyrotor.centalinemacau.widgets.WhetherToConfirmDialog

/**
 * Confirm action of the favorite dialog: removes the item from the favorites.
 */
class ShareConfirmHandler(
    private val activity: BuildingListActivity,
    private val itemId:   Int,
    private val cell:     BuildingPropertyCell,
    private val position: Int
) : Function1<WhetherToConfirmDialog, Unit> {

    /**
     * The dialog argument is ignored; the id is turned to text before the favorite is removed.
     */
    override fun invoke(dialog: WhetherToConfirmDialog) {
        activity.removeFavorite(itemId.toString(), cell, position)
    }
}
