/*
 * Wraps an Area and its checked flag as a list cell that inflates layout_item_area and is bound by
 * AreaViewHolder.
 */
package app.estate.cell

import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.response.Area

class AreaCell(val area: Area, val isChecked: Boolean) : Cell {
    override fun createViewHolder(itemView: View, support: CellCallbacks): CellViewHolder {
        return AreaViewHolder(itemView, support)
    }

    override val viewType: Int
        get() = R.layout.layout_item_area
    /**
     * Including isChecked means toggling selection changes the key even when the area id stays the
     * same.
     */
    override val contentKey: String
        get() = "${area.id}-$isChecked"
    /**
     * Identity comes from the name, so two areas with the same name share an item id.
     */
    override val itemId: String
        get() = "${area.name}"
}
