/*
 * Describes a zoomable photo row keyed by its index, whose PhotoViewHolder loads the url into a
 * PhotoView.
 */
package app.buildinglist

import com.cyrotor.centalinemacau.R
import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks

class PhotoCell(
    val index: Int,
    val url: String
) : Cell {
    override val viewType: Int get() = R.layout.item_rv_photo

    /**
     * Two cells at the same index share a key regardless of their url.
     */
    override val contentKey: String get() = index.toString()

    override val itemId: String get() = Cell.CellDefaults.getDefaultPayload(this)

    override fun createViewHolder(itemView: View, support: CellCallbacks): PhotoViewHolder =
        PhotoViewHolder(itemView, support)
}
