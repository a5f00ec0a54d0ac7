/*
 * Writes a TitleCell's title into the row's text view.
 */
package app.buildinglist

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import com.cyrotor.centalinemacau.R

class TitleViewHolder(
    itemView: View,
    support: CellCallbacks
) : CellViewHolder(itemView, support) {
    val titleView : AppCompatTextView = itemView.findViewById(R.id.title)
    override fun bind(cell: Cell, payloads: List<Any>) {
        // Any other cell type leaves the previous text in place.
        if (cell is TitleCell) {
            titleView.text = cell.title
        }
    }
}
