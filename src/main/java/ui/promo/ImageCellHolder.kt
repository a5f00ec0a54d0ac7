/*
 * Shows the cell's drawable and reports taps anywhere on the row to support, along with the
 * adapter position.
 */
package ui.promo

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import app.adapter.Cell
import com.cyrotor.centalinemacau.R
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import app.util.setOnDebouncedClickListener

class ImageCellHolder(itemView: View, support: CellCallbacks) :
    CellViewHolder(itemView, support) {

    private val image: AppCompatImageView = itemView.findViewById(R.id.image)

    init {
        // The listener is set once per holder, but absoluteAdapterPosition is read at click time,
        // so it refers to the row currently bound. A detached holder can report
        // RecyclerView.NO_POSITION.
        itemView.setOnDebouncedClickListener {
            support.dispatchPositionSelected(absoluteAdapterPosition)
        }
    }

    override fun bind2(
        cell: Cell, payloads: List<Any>
    ) {
        if (cell !is ImageCell) return
        image.setImageResource(cell.imageRes)
    }
}
