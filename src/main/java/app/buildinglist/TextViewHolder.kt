/*
 * Shows a TagCell's tag in a single text view.
 */
package app.buildinglist

import com.cyrotor.centalinemacau.R
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder

class TextViewHolder(
    itemView: View,
    support: CellCallbacks
) : CellViewHolder(itemView, support) {
    val titleView: AppCompatTextView = itemView.findViewById(R.id.title)

    override fun bind(cell: Cell, payloads: List<Any>) {
        // Cells of any other type leave the text unchanged.
        if (cell is TagCell) {
            titleView.text = cell.tag
        }
    }
}
