package app.buildinglist

import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks

/**
 * Content is keyed by title text, so two headers with the same title share a key.
 */
class TitleCell(
    val title: String
) : Cell {
    override fun getViewType(): Int =  R.layout.item_title

    override fun getContentKey(): String= title

    override fun getItemId(): String = Cell.CellDefaults.getDefaultPayload(this)

    override fun createViewHolder(itemView: View, support: CellCallbacks): TitleViewHolder =
        TitleViewHolder(itemView, support)
}
