/*
 * Shows the title text of a ComparisonTitleCell in the view with id title. A bind with any other
 * cell type returns early and leaves the text unchanged.
 */
package comparison.cells

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import com.cyrotor.centalinemacau.R

class ComparisonTitleHolder(itemView: View, support: CellCallbacks) : CellViewHolder(itemView, support) {
    val titleView = itemView.findViewById<AppCompatTextView>(R.id.title)

    override fun bind2(cell: Cell, payloads: List<Any>) {
        if (cell !is ComparisonTitleCell) return
        titleView.text = cell.titleText
    }
}
