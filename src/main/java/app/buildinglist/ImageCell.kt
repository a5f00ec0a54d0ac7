package app.buildinglist

import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks

/**
 * Grid image keyed by index; the url is not part of the key or the id.
 */
class ImageCell(
    val index: Int,
    val url: String
) : Cell {
    override fun getViewType(): Int = R.layout.item_rv_image

    override fun getContentKey(): String = index.toString()

    override fun getItemId(): String = Cell.CellDefaults.getDefaultPayload(this)

    override fun createViewHolder(itemView: View, support: CellCallbacks): ImageViewHolder2 =
        ImageViewHolder2(itemView, support)
}
