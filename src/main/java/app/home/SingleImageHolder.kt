/*
 * Shows an AdvertiseCell's picture in a single image view and reports taps on that image to
 * support by absolute adapter position.
 */
package app.home

import android.view.View
import com.cyrotor.centalinemacau.R
import com.google.android.material.imageview.ShapeableImageView
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import app.util.setOnDebouncedClickListener

class SingleImageHolder(itemView: View, support: CellCallbacks): CellViewHolder(itemView, support) {
    private val singleImage = itemView.findViewById<ShapeableImageView>(R.id.singleImage)
    /**
     * singleImage is declared above this block, so it has already been looked up when the listener
     * is attached.
     */
    init {
        singleImage.setOnDebouncedClickListener {
            support.dispatchPositionSelected(absoluteAdapterPosition)
        }
    }

    override fun bind(cell: Cell, payloads: List<Any>) {
        if (cell is AdvertiseCell) {
            val imageLoader = support.imageLoader
            imageLoader?.loadImage(singleImage, cell.getData().advertise?.pictureUrl ?: "")

        }

    }
}
