/*
 * Confirm callback for a dialog that removes a favourite image cell at a fixed position; the
 * dialog itself is not read.
 */
package com.cyrotor.centalinemacau.ui.estatebook.detail

import app.adapter.Cell
import app.estate.cell.BookImageCell
import com.cyrotor.centalinemacau.widgets.WhetherToConfirmDialog

class ConfirmDialogAction(
    private val activity: EstateBookDetailActivity,
    private val cell: Cell,
    private val position: Int
) : (WhetherToConfirmDialog) -> Unit {
    fun confirmAction(dialog: WhetherToConfirmDialog) {
                    // Throws ClassCastException if the cell is not a BookImageCell.
                    activity.removeFavorite(cell as BookImageCell, position)
                }

    override fun invoke(p1: WhetherToConfirmDialog) {
        confirmAction(p1)
    }
}
