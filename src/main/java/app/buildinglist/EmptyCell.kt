/*
 * Describes the empty-state row, with a fixed layout and a constant content key shared by every
 * instance.
 */
package app.buildinglist

import com.cyrotor.centalinemacau.R
import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks

/**
 * 空 cell
 */
class EmptyCell : Cell {
    override val viewType: Int get() = R.layout.layout_rv_empty

    /**
     * Constant, so any two EmptyCell instances report the same key.
     */
    override val contentKey: String get() = "DefaultEmptyCell"

    override val itemId: String get() = Cell.CellDefaults.getDefaultPayload(this)

    override fun createViewHolder(itemView: View, support: CellCallbacks): EmptyViewHolder =
        EmptyViewHolder(itemView, support)
}
