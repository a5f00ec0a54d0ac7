/*
 * A list row showing one title string, bound by TitleViewHolder; contentKey is the text itself, so
 * TitleCells with equal text give equal keys.
 */
package app.cells

import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import com.cyrotor.centalinemacau.R

class TitleCell(val title: String) : Cell {
    override fun createViewHolder(itemView: View, support: CellCallbacks): CellViewHolder {
        return TitleViewHolder(itemView, support)
    }

    override val viewType: Int
        get() = R.layout.cell_title_layout

    override val contentKey: String
        get() = title
}
