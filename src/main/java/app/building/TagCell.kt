/*
 * Wraps an integer tag as a list cell that uses the tag layout and is bound by TagViewHolder.
 */
package app.building

import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import com.cyrotor.centalinemacau.R

class TagCell(val tag: Int) : Cell {
    /**
     * Cells with equal tags get equal keys.
     */
    override val contentKey: String get() = tag.toString()

    override val viewType: Int get() = R.layout.cell_tag

    override fun createViewHolder(itemView: View, support: CellCallbacks): CellViewHolder {
        return TagViewHolder(itemView, support)
    }
}
