/*
 * Binds a plain text row by copying the cell's title into its single text view.
 */
package app.cells2

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import com.cyrotor.centalinemacau.R

class TextViewHolder(itemView: View, support: CellCallbacks) :
    CellViewHolder(itemView, support) {
    val titleView: AppCompatTextView = itemView.findViewById(R.id.title)

    override fun bind2(item: Cell, payloads: List<Any>) {
        // Payloads are ignored, and items of other types leave the view unchanged.
        if (item is TextCell) {
            this@TextViewHolder.titleView.text = item.title
        }
    }
}
