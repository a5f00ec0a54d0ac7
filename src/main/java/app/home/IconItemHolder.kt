/*
 * Shows a TabCell as an icon with its name, and reports taps on the whole item to support by
 * absolute adapter position.
 */
package app.home

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import app.util.setOnDebouncedClickListener
import com.cyrotor.centalinemacau.R

class IconItemHolder(itemView: View, support: CellCallbacks) : CellViewHolder(itemView, support) {
    init {
        itemView.setOnDebouncedClickListener {
            // The position is read at tap time, so it stays current after the list shifts.
            support.dispatchPositionSelected(absoluteAdapterPosition)
        }
    }

    private val title = itemView.findViewById<AppCompatTextView>(R.id.title)
    private val icon = itemView.findViewById<AppCompatImageView>(R.id.icon)

    override fun bind(cell: Cell, payloads: List<Any>) {
        if (cell is TabCell) {
            // The icon loads only when support has an image loader; the name is set either way.
            support.imageLoader?.load(icon, cell.tab.icon)
            title.text = cell.tab.name
        }
    }
}
