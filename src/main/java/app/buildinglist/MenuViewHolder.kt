/*
 * Shows a MenuCell as a checked text view, reports taps as adapter positions, and supports a
 * lighter rebind when payloads are given.
 */
package app.buildinglist

import android.view.View
import androidx.appcompat.widget.AppCompatCheckedTextView
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import app.util.setOnDebouncedClickListener
import com.cyrotor.centalinemacau.R

class MenuViewHolder(
    itemView: View,
    support: CellCallbacks
) : CellViewHolder(itemView, support) {
    val titleView: AppCompatCheckedTextView = itemView.findViewById(R.id.title)

    init {
        itemView.setOnDebouncedClickListener {
            support.dispatchPositionSelected(absoluteAdapterPosition)
        }
    }

    override fun bind(cell: Cell, payloads: List<Any>) {
        // An empty payload list means a full bind of both the text and the checked state.
        if (payloads.isEmpty()) {
            if (cell is MenuCell) {
                titleView.setText(cell.menu.text)
                titleView.isChecked = cell.select
            }
        } else {
            // When any payload is present, only the checked state is refreshed and the text from
            // the earlier full bind is kept.
            if (cell is MenuCell) {
                titleView.isChecked = cell.select
            }
        }
    }
}
