/*
 * Describes a heading row that holds a single title, shown by TitleViewHolder.
 */
package app.buildinglist

import com.cyrotor.centalinemacau.R
import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks

class TitleCell(
    val title: String
) : Cell {
    override val viewType: Int get() =  R.layout.item_title

    /**
     * Titles double as keys, so two headings with the same text share one key.
     */
    override val contentKey: String get() = title

    override val itemId: String get() = Cell.CellDefaults.getDefaultPayload(this)

    override fun createViewHolder(itemView: View, support: CellCallbacks): TitleViewHolder =
        TitleViewHolder(itemView, support)
}
