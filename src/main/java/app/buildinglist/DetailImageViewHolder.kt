/*
 * Loads a building image into the item's image view and reports row taps as a position selection.
 */
package app.buildinglist

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import app.util.setOnDebouncedClickListener
import com.cyrotor.centalinemacau.R
/**
 * This holder duplicates ImageUrlViewHolder but reads the URL from the BuildingImage path.
 */
class DetailImageViewHolder(itemView: View, support: CellCallbacks) :
    CellViewHolder(itemView, support) {
    private val imageView =
        itemView.findViewById<AppCompatImageView>(R.id.image)

    init {
        // No interval argument is passed here, so the debounce listener's default applies, unlike
        // the 300 passed by the option row.
        itemView.setOnDebouncedClickListener {
            support.dispatchPositionSelected(absoluteAdapterPosition)
        }
    }
    override fun bind2(cell: Cell, payloads: List<Any>) {
        if (cell !is DetailImageCell) return
        val url = cell.detailImage.path
        // With no imageLoader on the callbacks, the safe call skips loading, and a recycled view
        // keeps the image it showed last.
        support.imageLoader?.load(imageView, url)
    }
}
