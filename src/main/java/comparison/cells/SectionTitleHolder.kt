/*
 * Shows a SectionTitleCell's heading in the titleView text view. A bind with any other cell type
 * returns early and leaves the previous heading in place.
 */
package comparison.cells

import com.cyrotor.centalinemacau.R
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder

class SectionTitleHolder(itemView: View, support: CellCallbacks) : CellViewHolder(itemView, support) {
    val titleView = itemView.findViewById<AppCompatTextView>(R.id.titleView)

    override fun bind2(cell: Cell, payloads: List<Any>) {
        if (cell !is SectionTitleCell) return
        titleView.text = cell.title
    }
}
