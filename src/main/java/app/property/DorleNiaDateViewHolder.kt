/*
 * Fills a date header row. Any other cell type is ignored. The cell's text is shown as is, and the
 * divider is hidden only on the row at adapter position 0.
 */
package app.property

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import com.cyrotor.centalinemacau.R

class DorleNiaDateViewHolder(itemView: View, support: CellCallbacks) : CellViewHolder(itemView, support) {

    private val dateText = itemView.findViewById<AppCompatTextView>(R.id.dateText)
    private val divider = itemView.findViewById<View>(R.id.divider)

    override fun bind2(cell: Cell, payloads: List<Any>) {
        super.bind2(cell, payloads)
        if (cell !is DorleNiaDateCell) return

        dateText.text = cell.dateAndCount
        divider.isVisible = bindingAdapterPosition != 0
    }
}
