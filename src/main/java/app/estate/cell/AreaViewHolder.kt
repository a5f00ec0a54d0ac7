/*
 * Binds an AreaCell to a single text row that shows the area name and marks selection with
 * colours. Taps are forwarded to the shared CellCallbacks as a position, so choosing an area is
 * left to whoever listens on those callbacks.
 */
package app.estate.cell

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import app.util.setOnDebouncedClickListener
import app.util.setTextColorValue
import app.util.setViewBackgroundColorRes
import com.cyrotor.centalinemacau.R

class AreaViewHolder(itemView: View, support: CellCallbacks) : CellViewHolder(itemView, support) {

    private val districtName: AppCompatTextView = itemView.findViewById(R.id.district_name)

    init {
        // The position is read when the tap happens rather than at construction, so it stays
        // correct after the row is recycled or moved.
        itemView.setOnDebouncedClickListener { support.dispatchPositionSelected(bindingAdapterPosition) }
    }

    override fun bind(cell: Cell, payloads: List<Any>) {
        // Cells of any other type are ignored and leave the row as it was.
        if (cell is AreaCell) {
            districtName.text = cell.area.name
            // Checked rows get blue text on a darker grey background. Unchecked rows reset both,
            // so a recycled row never keeps an earlier selection's colours.
            if (cell.isChecked) {
                districtName.setTextColorValue(itemView.resources.getColor(R.color.color_508BF7))
                districtName.setViewBackgroundColorRes(R.color.color_EFEFEF)
            } else {
                districtName.setTextColorValue(itemView.resources.getColor(R.color.color_151C22))
                districtName.setViewBackgroundColorRes(R.color.color_F7F7F7)
            }
        }
    }
}
