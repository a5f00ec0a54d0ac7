/*
 * Loads an ImageUrlCell's url into its image view through the callbacks' imageLoader and reports
 * taps on the row by adapter position.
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
 * The image id comes from a library R class.
 */
class ImageUrlViewHolder(itemView: View, support: CellCallbacks) :
    CellViewHolder(itemView, support) {
    private val imageView =
        itemView.findViewById<AppCompatImageView>(R.id.image)

    init {
        itemView.setOnDebouncedClickListener {
            support.dispatchPositionSelected(absoluteAdapterPosition)
        }
    }
    override fun bind2(cell: Cell, payloads: List<Any>) {
        // Any other cell type returns early and leaves the view as it was; with no imageLoader,
        // nothing loads either.
        if (cell !is ImageUrlCell) return
        // No placeholder is passed, so a recycled view can show the old image until the new one
        // loads.
        support.imageLoader?.load(imageView, cell.url)
    }
}
