/*
 * Binds a TitleCell by copying its title into the row's text view after the base bind; any other
 * cell type leaves the text unchanged.
 */
package app.cells

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.adapter.Cell
import app.adapter.CellViewHolder
import com.cyrotor.centalinemacau.R

class TitleViewHolder(itemView: View, support: app.adapter.CellCallbacks) : CellViewHolder(itemView, support) {

    private val titleView: AppCompatTextView = itemView.findViewById(R.id.titleView)

    override fun bind2(cell: Cell, payloads: List<Any>) {
        super.bind2(cell, payloads)
        if (cell is TitleCell) {
            titleView.text = cell.title
        }
    }
}
