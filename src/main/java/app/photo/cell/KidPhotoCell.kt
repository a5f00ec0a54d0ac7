/*
 * Describes one kid-photo row: it picks the item_kid layout and hands drawing to a KidPhotoHolder.
 */
package app.photo.cell

import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import com.cyrotor.centalinemacau.R

class KidPhotoCell(
    val url: String,
    val kid: String,
    val isCorner: Boolean,
    val title: String? = ""
) : Cell {

    override val viewType: Int
        get() = R.layout.item_kid

    override fun createViewHolder(
        itemView: View,
        support: CellCallbacks
    ): CellViewHolder {
        return KidPhotoHolder(itemView, support)
    }

    /**
     * The URL alone is the key, so kid, corner and title take no part in it.
     */
    override val contentKey: String
        get() = url
}
