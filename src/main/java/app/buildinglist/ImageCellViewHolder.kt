/*
 * Shows the url of an ImageCell in one image view through the callbacks' imageLoader, using the
 * same default drawable as both placeholder and error image, and reports taps on the whole row by
 * adapter position.
 */
package app.buildinglist

import com.cyrotor.centalinemacau.R
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import app.util.setOnDebouncedClickListener

/**
 * Clickable image cell that reports its position on a debounced click.
 */
class ImageCellViewHolder(
    itemView: View,
    support: CellCallbacks
) : CellViewHolder(itemView, support) {
    val imageView: AppCompatImageView = itemView.findViewById(R.id.image)

    init {
        // absoluteAdapterPosition is read when the debounced click fires, so it matches the row's
        // current place.
        itemView.setOnDebouncedClickListener {
            support.dispatchPositionSelected(absoluteAdapterPosition)
        }
    }

    override fun bind(cell: Cell, payloads: List<Any>) {
        if (cell is ImageCell) {
            // With no imageLoader nothing loads, so a recycled view can still show the previous
            // image.
            support.imageLoader?.loadImage(
                imageView,
                cell.url,
                R.drawable.artist_veiwpager_default,
                R.drawable.artist_veiwpager_default
            )
        }
    }
}
