/*
 * Wraps HTML content as a cell for the cell_html layout, shown by an HtmlViewHolder and keyed by
 * the content string itself.
 */
package app.ui.cell

import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import com.cyrotor.centalinemacau.R

class TextCell(
    val content: String
) : Cell {
    override fun createViewHolder(itemView: View, support: CellCallbacks): CellViewHolder {
        return HtmlViewHolder(itemView, support)
    }

    override val viewType: Int get() = R.layout.cell_html
    override val contentKey: String get() = content
}
