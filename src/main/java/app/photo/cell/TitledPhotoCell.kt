/*
 * Describes a titled cover image: it uses the item_cover_with_title layout and builds a
 * TitledPhotoHolder.
 */
package app.photo.cell

import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import com.cyrotor.centalinemacau.R

class TitledPhotoCell(
    val url: String,
    val isCorner: Boolean,
    val title: String? = ""
) : Cell {

    override val viewType: Int
        get() = R.layout.item_cover_with_title

    override fun createViewHolder(
        itemView: View,
        support: CellCallbacks
    ): CellViewHolder {
        return TitledPhotoHolder(itemView, support)
    }

    /**
     * Cells that share a URL share a key, whatever their title or corner flag.
     */
    override val contentKey: String
        get() = url
}
