/*
 * Fills a unit row from a PropertyCell with the house number, the area and a room summary.
 */
package app.estate.cell

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import app.util.formatNumber
import app.util.toScaledString
import com.cyrotor.centalinemacau.R

class BuildingUnitInfoHolder(itemView: View, support: CellCallbacks) : CellViewHolder(
    itemView, support
) {
    private val houseNoView: AppCompatTextView = itemView.findViewById(R.id.houseNo)
    private val areaView: AppCompatTextView = itemView.findViewById(R.id.area)
    private val roomCountView: AppCompatTextView = itemView.findViewById(R.id.roomCount)

    override fun bind2(cell: Cell, payloads: List<Any>) {
        if (cell !is PropertyCell) return
        val property = cell.property
        houseNoView.text = property.houseNo
        // The square value is scaled, formatted and then suffixed with 呎.
        areaView.text = property.square.toScaledString().formatNumber() + "呎"
        // Each count appears only when above zero, in this order: countF=3, countT=2 gives 3房2廳;
        // countF=0, countT=1 gives 1廳; both null or zero leave the text empty.
        roomCountView.text = buildString {
            property.countF?.takeIf { it > 0 }?.let {
                append("${it}房")
            }
            property.countT?.takeIf { it > 0 }?.let {
                append("${it}廳")
            }
        }
    }

}
