/*
 * Shows a NearByTitleCell's title in its row. The title view is found once when the holder is
 * built, and each bind copies the cell's title into it after the base bind.
 */
package estate.cell

import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder

import com.cyrotor.centalinemacau.R

class NearByTitleViewHolder(itemView: View, callbacks: CellCallbacks) : CellViewHolder(itemView, callbacks) {

    private val titleText: AppCompatTextView = itemView.findViewById(R.id.title)

    override fun bind(cell: Cell, payloads: List<Any>) {
        super.bind(cell, payloads)
        // Other cell types skip the assignment and keep whatever text the view already held.
        if (cell is NearByTitleCell) {
            titleText.text = cell.title
        }
    }
}
