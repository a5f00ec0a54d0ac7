/*
 * Wraps one floor level label as a cell that inflates floor_level_cell and is bound by
 * FloorLevelViewHolder.
 */
package app.estate.cell

import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import com.cyrotor.centalinemacau.R

class FloorLevelCell(val floorLevel: String) : Cell {
    override fun createViewHolder(itemView: View, support: CellCallbacks): CellViewHolder {
        return FloorLevelViewHolder(itemView, support)
    }

    override val viewType: Int
        get() = R.layout.floor_level_cell
    /**
     * The label itself is the key, so duplicate labels give duplicate keys.
     */
    override val contentKey: String
        get() = floorLevel
}
