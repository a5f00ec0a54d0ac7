/*
 * Shows a recommendation's background image, with a default banner as placeholder and error image,
 * along with its property title; a tap on the whole item dispatches the holder's adapter position
 * as a selection.
 */
package app.valrolor.cells

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import app.util.setOnDebouncedClickListener
import com.cyrotor.centalinemacau.R

class RecommendViewHolder(itemView: View, support: CellCallbacks) : CellViewHolder(itemView, support) {

    private val recommendIcon: AppCompatImageView = itemView.findViewById(R.id.recommend_img)
    private val recommendTitle: AppCompatTextView = itemView.findViewById(R.id.recommend_title)

    init {
        itemView.setOnDebouncedClickListener{
            // When InfoCellAdapter hosts this holder, the position can exceed the cell count; the
            // cell index is that position modulo the list size.
            support.dispatchPositionSelected(bindingAdapterPosition)
        }
    }

    override fun bind2(cell: Cell, payloads: List<Any>) {
        super.bind2(cell, payloads)
        if (cell is RecommendCell) {
            val content = cell.getContent()
            support.imageLoader?.loadImage(recommendIcon, content.bgImage, R.drawable.ic_default_banner, R.drawable.ic_default_banner)
            recommendTitle.text = content.propertyTitle
        }
    }
}
