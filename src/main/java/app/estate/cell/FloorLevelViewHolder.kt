/*
 * Shows a FloorLevelCell's label in a single text view.
 */
package app.estate.cell

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import com.cyrotor.centalinemacau.R

class FloorLevelViewHolder(itemView: View, support: CellCallbacks) : CellViewHolder(itemView, support) {
    private val floorText: AppCompatTextView = itemView.findViewById(R.id.text)

    /**
     * No click listener is set in this holder, so floor rows report no selection.
     */
    override fun bind(cell: Cell, payloads: List<Any>) {
        if (cell is FloorLevelCell) {
            floorText.text = cell.floorLevel
        }
    }
}
