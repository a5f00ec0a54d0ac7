/*
 * When the confirm dialog returns, flips the favorite flag of the building cell and refreshes its
 * row in the content adapter.
 */
package com.cyrotor.centalinemacau.ui.building.detail

import app.adapter.Cell
import app.building.cell.BuildingListCell
import com.cyrotor.centalinemacau.widgets.WhetherToConfirmDialog

class FavoriteToggleHandler(
    private val cell: Cell,
    private val activity: BuildingDetailActivity,
    private val position: Int
) : (WhetherToConfirmDialog) -> Unit {
    override fun invoke(it: WhetherToConfirmDialog) {
        (cell as BuildingListCell).apply {
            isFavorite = !isFavorite
            // The "UPDATE" payload is handed to the adapter with the change, so its bind code can
            // treat this as a payload update of the row at position.
            activity.contentAdapter.notifyItemChanged(position, "UPDATE")
        }
    }
}
