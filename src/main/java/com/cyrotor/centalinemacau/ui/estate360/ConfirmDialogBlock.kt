/*
 * Runs when the user confirms the dialog and forwards the building id, the cell and its row
 * position to the activity's removeFavorite.
 */
package com.cyrotor.centalinemacau.ui.estate360

import app.adapter.Cell
import app.building.cell.BuildingListCell
import com.cyrotor.centalinemacau.widgets.WhetherToConfirmDialog

class ConfirmDialogBlock(private val activity: Estate360DetailActivity, private val id: Int, private val cell: Cell, private val position: Int) : Function1<WhetherToConfirmDialog, Unit> {
    override fun invoke(it: WhetherToConfirmDialog) = it.run {
        // The cell must be a BuildingListCell, or the cast throws before any removal starts.
        activity.removeFavorite(id.toString(), cell as BuildingListCell, position)
    }
}
