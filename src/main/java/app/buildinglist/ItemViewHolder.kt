/*
 * Shows an ItemCell as a checked text view and reports each tap to the callbacks as the tapped
 * row's adapter position.
 */
package app.buildinglist

import android.view.View
import androidx.appcompat.widget.AppCompatCheckedTextView
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import app.util.setOnDebouncedClickListener
import com.cyrotor.centalinemacau.R

class ItemViewHolder(
    itemView: View,
    support: CellCallbacks
) : CellViewHolder(itemView, support) {
    val titleView: AppCompatCheckedTextView = itemView.findViewById(R.id.title)

    init {
        itemView.setOnDebouncedClickListener {
            // The position is read at tap time, so it reflects any moves since the last bind.
            support.dispatchPositionSelected(absoluteAdapterPosition)
        }
    }

    override fun bind(cell: Cell, payloads: List<Any>) {
        // Text and checked state are both set on each bind because the view may be reused from
        // another row.
        if (cell is ItemCell) {
            titleView.text = cell.title
            titleView.isChecked = cell.checked
        }
    }
}
