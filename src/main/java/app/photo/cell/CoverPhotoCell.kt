/*
 * Describes one cover-image row for the cell-based list: it picks the item_cover layout and builds
 * a CoverPhotoHolder to draw it.
 */
package app.photo.cell

import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import com.cyrotor.centalinemacau.R

class CoverPhotoCell(
    val url: String,
    val kid: String,
    val isCorner: Boolean,
    val title: String? = ""
) : Cell {

    override val viewType: Int
        get() = R.layout.item_cover

    override fun createViewHolder(
        itemView: View,
        support: CellCallbacks
    ): CellViewHolder {
        return CoverPhotoHolder(itemView, support)
    }

    /**
     * Cells with the same URL get the same key, even if kid, corner or title differ.
     */
    override val contentKey: String
        get() = url
}
