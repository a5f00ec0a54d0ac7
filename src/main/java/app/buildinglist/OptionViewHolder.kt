/*
 * Shows an OptionCell as a checked title plus an icon that showPoint shows or removes, and reports
 * taps as the row's adapter position.
 */
package app.buildinglist

import com.cyrotor.centalinemacau.R
import android.view.View
import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.appcompat.widget.AppCompatImageView
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import app.util.setOnDebouncedClickListener

class OptionViewHolder(
    itemView: View,
    support: CellCallbacks
) : CellViewHolder(itemView, support) {
    val titleView: AppCompatCheckedTextView = itemView.findViewById(R.id.title)
    val iconView: AppCompatImageView = itemView.findViewById(R.id.icon)

    init {
        itemView.setOnDebouncedClickListener {
            support.dispatchPositionSelected(absoluteAdapterPosition)
        }
    }

    override fun bind(cell: Cell, payloads: List<Any>) {
        if (cell is OptionCell) {
            // A null title leaves the text view empty.
            titleView.text = cell.title
            titleView.isChecked = cell.checked
            // Both branches set visibility because a reused holder would otherwise keep the icon
            // state of its previous row; GONE also frees the icon's space.
            if (cell.showPoint) {
                iconView.visibility = View.VISIBLE
            } else {
                iconView.visibility = View.GONE
            }
        }
    }
}
