/*
 * Shows a map as two texts. The string form of its key set goes through stripBrackets into the
 * title. The string form of its entries goes through stripBrackets and then valueAfterEquals into
 * the value.
 */
package app.onehand.cell

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import app.util.stripBrackets
import app.util.valueAfterEquals
import com.cyrotor.centalinemacau.R

class MapViewHolder(itemView: View, support: CellCallbacks) : CellViewHolder(itemView, support) {

    val keyText: AppCompatTextView = itemView.findViewById(R.id.titleText)
    val valueText: AppCompatTextView = itemView.findViewById(R.id.valueText)

    override fun bind2(cell: Cell, payloads: List<Any>) {
        super.bind2(cell, payloads)

        if (cell is MapCell) {
            // With several entries, all keys end up in this one text view, for example [A, B]
            // before stripping.
            keyText.text = cell.map.keys.toString().stripBrackets()
            valueText.text =
                cell.map.entries.toString().stripBrackets().valueAfterEquals()
        }
    }
}
