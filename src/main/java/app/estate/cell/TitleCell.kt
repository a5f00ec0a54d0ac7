/*
 * Describes a title row with a checked flag, bound by TextCellHolder in the checked-title layout.
 */
package app.estate.cell

import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import com.cyrotor.centalinemacau.R

class TitleCell(val title: String, val isChecked: Boolean) : Cell {

    override fun createViewHolder(itemView: View, support: CellCallbacks): CellViewHolder {
        return TextCellHolder(itemView, support)
    }

    override val viewType: Int get() {
        return R.layout.item_title_checked
    }

    override val contentKey: String get() {
        return title
    }

    /**
     * Holds only the check state as text, so every checked cell shares the id true and every
     * unchecked one has false. The title alone forms contentKey.
     */
    override val itemId: String get() {
        return isChecked.toString()
    }

}
