package app.buildinglist

import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks

/**
 * The id joins position and select. Example: position 3 selected gives "3_true".
 */
class CheckIconCell(
    val position: Int,
    val select: Boolean
) : Cell {
    override fun getViewType(): Int = R.layout.item_check_icon

    override fun getContentKey(): String = position.toString()

    override fun getItemId(): String = "${position}_$select"

    override fun createViewHolder(itemView: View, support: CellCallbacks): CheckIconViewHolder =
        CheckIconViewHolder(itemView, support)
}
