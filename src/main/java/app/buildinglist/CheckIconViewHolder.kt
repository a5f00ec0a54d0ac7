/*
 * Binds a CheckIconCell to a single image view and swaps between two radio drawables according to
 * the cell's select flag.
 */
package app.buildinglist

import com.cyrotor.centalinemacau.R
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import app.util.setImageRes

class CheckIconViewHolder(
    itemView: View,
    support: CellCallbacks
) : CellViewHolder(itemView, support) {
    val imageView = itemView.findViewById<AppCompatImageView>(R.id.image)
    override fun bind(cell: Cell, payloads: List<Any>) {
        // Cells of other types are ignored, so the image keeps whatever it showed before.
        if (cell is CheckIconCell) {
            imageView.setImageRes(if (cell.select) R.drawable.round_checked_radio else R.drawable.round_check_radio)
        }
    }
}
