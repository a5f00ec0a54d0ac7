/*
 * Describes a cover image with a note: it uses the item_cover_with_note layout, creates a
 * NoteHolder to draw it, and keys on the URL.
 */
package app.photo.cell

import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import com.cyrotor.centalinemacau.R

class TextCell(
    val url: String,
    val isCorner: Boolean,
    val title: String?
) : Cell {

    override val viewType: Int
        get() = R.layout.item_cover_with_note

    override fun createViewHolder(
        itemView: View,
        support: CellCallbacks
    ): CellViewHolder {
        return NoteHolder(itemView, support)
    }

    override val contentKey: String
        get() = url
}
