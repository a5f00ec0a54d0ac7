/*
 * A selectable title chip with an index, text and selected flag, built into a
 * SelectableViewHolder.
 */
package app.article.list

import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import com.cyrotor.centalinemacau.R

class SelectableItem(
    val index: Int,
    val title: String,
    val selected: Boolean,
) : Cell {


    override val viewType: Int
        get() = R.layout.layout_cell_selectable

    override val contentKey: String
        get() = "$index"

    /**
     * itemId holds only "true" or "false", so items share it whenever their flags match.
     */
    override val itemId: String
        get() = "$selected"

    override fun createViewHolder(itemView: View, support: CellCallbacks): SelectableViewHolder {
        return SelectableViewHolder(itemView, support)
    }
}
