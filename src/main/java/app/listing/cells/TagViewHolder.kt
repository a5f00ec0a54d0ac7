/*
 * Shows a TagCell's string in a single text view. The view is looked up once when the holder is
 * built, and cells of other types leave it unchanged.
 */
package app.listing.cells

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import com.cyrotor.centalinemacau.R

class TagViewHolder(itemView: View, support: CellCallbacks) : CellViewHolder(itemView, support) {
    private val tagView = itemView.findViewById<AppCompatTextView>(R.id.tagView)

    override fun bind(cell: Cell, payloads: List<Any>) {
        when (cell) {
            is TagCell -> {
                tagView.text = cell.tagString
            }
        }
    }
}
