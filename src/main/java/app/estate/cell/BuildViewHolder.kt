/*
 * Binds a BuildCell to a grid tile that shows the build's first image and its building name. Taps
 * are forwarded as the tile's adapter position to the callbacks it was given; inside
 * BuildListViewHolder these are the nested callbacks.
 */
package app.estate.cell

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import app.util.setOnDebouncedClickListener
import com.cyrotor.centalinemacau.R

class BuildViewHolder(itemView: View, support: CellCallbacks) : CellViewHolder(itemView, support) {
    private val picture: AppCompatImageView = itemView.findViewById(R.id.picture)
    private val buildingName: AppCompatTextView = itemView.findViewById(com.cyrotor.centalinemacau.R.id.title)

    init {
        // The position is read at tap time, so it stays correct after recycling.
        itemView.setOnDebouncedClickListener { support.dispatchPositionSelected(bindingAdapterPosition) }
    }

    override fun bind(cell: Cell, payloads: List<Any>) {
        super.bind(cell, payloads)
        if (cell is BuildCell) {
            // Only the first image is loaded. With no images the picture is cleared, so a
            // recycled row does not show an earlier build's image.
            if (!cell.build.imgs.isNullOrEmpty()) {
                // The safe call skips loading when the callbacks carry no image loader.
                support.imageLoader?.load(picture, cell.build.imgs!![0].path)
            } else {
                picture.setImageDrawable(null)
            }
            val building = cell.build.building
            // A null or empty name hides the label entirely, so an empty line takes no space. A
            // name resets the label to visible, because a recycled tile may have been hidden.
            if (!building.isNullOrEmpty()) {
                buildingName.text = building
                buildingName.visibility = View.VISIBLE
            } else {
                buildingName.visibility = View.GONE
            }
        }
    }
}
