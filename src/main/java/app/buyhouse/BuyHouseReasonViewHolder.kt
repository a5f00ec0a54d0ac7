/*
 * Holds one row of the reasons list. bind2 shows the cell's reason name, and a debounced click
 * reports the row's absolute adapter position to the shared callbacks, which the popup maps back
 * to a cell.
 */
package app.buyhouse

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import app.util.setOnDebouncedClickListener
import com.cyrotor.centalinemacau.R

class BuyHouseReasonViewHolder(itemView: View, support: CellCallbacks) :
    CellViewHolder(itemView, support) {

    private val textView = itemView.findViewById<AppCompatTextView>(R.id.reason)

    init {
        itemView.setOnDebouncedClickListener {
            support.dispatchPositionSelected(absoluteAdapterPosition)
        }
    }

    override fun bind2(cell: Cell, payloads: List<Any>) {
        super.bind2(cell, payloads)
        if (cell is BuyHouseReasonCell) {
            textView.text = cell.response.name
        }
    }
}
