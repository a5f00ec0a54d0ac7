/*
 * Describes an image row keyed by its index and carrying the image url for the ImageCellViewHolder
 * it creates.
 */
package app.buildinglist

import com.cyrotor.centalinemacau.R
import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks

class ImageCell(
    val index: Int,
    val url: String
) : Cell {
    override val viewType: Int get() = R.layout.item_rv_image

    /**
     * Keyed by index rather than url, so two cells at the same index share a key even when their
     * images differ.
     */
    override val contentKey: String get() = index.toString()

    override val itemId: String get() = Cell.CellDefaults.getDefaultPayload(this)

    override fun createViewHolder(itemView: View, support: CellCallbacks): ImageCellViewHolder =
        ImageCellViewHolder(itemView, support)
}
