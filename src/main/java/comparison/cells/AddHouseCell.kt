/*
 * Describes the list row that holds the add button, built from the cell_add_house layout and bound
 * by AddHouseHolder. Every instance reports the same fixed content key.
 */
package comparison.cells

import com.cyrotor.centalinemacau.R
import android.view.View
import app.adapter.Cell
import app.adapter.Cell.CellDefaults
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder

/**
 * 添加Cell
 */
class AddHouseCell(): Cell {
    override val viewType: Int get() = R.layout.cell_add_house

    override fun createViewHolder(itemView: View, support: CellCallbacks): CellViewHolder =
        AddHouseHolder(itemView, support)

    override val contentKey: String get() = "DefaultAddCell"

    override val itemId: String get() = CellDefaults.getDefaultPayload(this)
}
