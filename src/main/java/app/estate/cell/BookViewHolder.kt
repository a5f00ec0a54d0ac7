/*
 * Binds a BookCell to a single text row that shows the estate name, coloured by whether the book
 * is checked. Taps are forwarded as the row's adapter position through the shared callbacks.
 */
package app.estate.cell

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import app.util.setOnDebouncedClickListener
import app.util.setTextColorValue
import com.cyrotor.centalinemacau.R

class BookViewHolder(itemView: View, support: CellCallbacks) : CellViewHolder(itemView, support) {

    private val districtName: AppCompatTextView = itemView.findViewById(R.id.district_name)

    init {
        // The position is read when the tap happens, so it follows the row after recycling.
        itemView.setOnDebouncedClickListener { support.dispatchPositionSelected(bindingAdapterPosition) }
    }

    override fun bind(cell: Cell, payloads: List<Any>) {
        if (cell is BookCell) {
            districtName.text = cell.book.estateName
            // Only the text colour marks selection here. The background is never touched, unlike
            // the area row.
            if (cell.isChecked) {
                districtName.setTextColorValue(itemView.resources.getColor(R.color.color_508BF7))
            } else {
                districtName.setTextColorValue(itemView.resources.getColor(R.color.color_151C22))
            }
        }
    }
}
