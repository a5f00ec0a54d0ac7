/*
 * Binds a FilterOptionCell to a radio button and a title, and reports taps on the whole row to the
 * shared callbacks by adapter position.
 */
package app.listing.cells

import android.view.View
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatTextView
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import app.util.setOnDebouncedClickListener
import com.cyrotor.centalinemacau.R

class FilterOptionHolder(
    itemView: View,
    support: CellCallbacks,
) : CellViewHolder(itemView, support) {
    val iconButton = itemView.findViewById<AppCompatRadioButton>(R.id.icon)
    val titleText = itemView.findViewById<AppCompatTextView>(R.id.title)

    init {
        itemView.setOnDebouncedClickListener {
            support.dispatchPositionSelected(absoluteAdapterPosition)
        }
    }

    /**
     * Cells of any other type are ignored, so the views keep their previous content.
     */
    override fun bind2(cell: Cell, payloads: List<Any>) {
        if (cell !is FilterOptionCell) return
        iconButton.isChecked = cell.isChecked
        titleText.text = cell.response.name
    }
}
