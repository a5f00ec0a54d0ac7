package app.buildinglist

import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks

/**
 * Content is keyed by title and the id holds only checked; key, value, type and url are not used
 * here.
 */
class ItemCell(
    val key: Int,
    val title: String,
    val value: String,
    val checked: Boolean,
    val type: String,
    val url: String
) : Cell {
    override fun getViewType(): Int  = R.layout.item_select

    override fun getContentKey(): String = title

    override fun getItemId(): String = "$checked"

    override fun createViewHolder(itemView: View, support: CellCallbacks): ItemViewHolder =
        ItemViewHolder(itemView, support)
}
