package app.buildinglist

import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks

/**
 * 空 cell
 */
class EmptyCell : Cell {
    /**
     * Fixed content key, so every EmptyCell counts as the same content.
     */
    override fun getViewType(): Int = R.layout.layout_rv_empty

    override fun getContentKey(): String = "DefaultEmptyCell"

    /**
     * The id comes from the shared default, not from any field of this cell.
     */
    override fun getItemId(): String = Cell.CellDefaults.getDefaultPayload(this)

    override fun createViewHolder(itemView: View, support: CellCallbacks): EmptyViewHolder =
        EmptyViewHolder(itemView, support)
}
