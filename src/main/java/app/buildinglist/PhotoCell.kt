package app.buildinglist

import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks

/**
 * Content is keyed by index, so a new url at the same index counts as the same content.
 */
class PhotoCell(
    val index: Int,
    val url: String
) : Cell {
    override fun getViewType(): Int = R.layout.item_rv_photo

    override fun getContentKey(): String = index.toString()

    override fun getItemId(): String = Cell.CellDefaults.getDefaultPayload(this)

    override fun createViewHolder(itemView: View, support: CellCallbacks): PhotoViewHolder =
        PhotoViewHolder(itemView, support)
}
