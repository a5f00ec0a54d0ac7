/*
 * Binds a picture row by loading an ImageCell's path into the image view, and reports taps by
 * position.
 */
package app.estate.cell

import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import app.util.setOnDebouncedClickListener
import com.cyrotor.centalinemacau.R
import com.google.android.material.imageview.ShapeableImageView

class BuildingPictureHolder(itemView: View, support: CellCallbacks) : CellViewHolder(
    itemView, support
) {
    private val picture: ShapeableImageView = itemView.findViewById(R.id.image)

    init {
        itemView.setOnDebouncedClickListener {
            // Sends the position within the binding adapter, read at tap time, so it reflects the
            // row's place when tapped.
            support.dispatchPositionSelected(bindingAdapterPosition)
        }
    }

    override fun bind2(cell: Cell, payloads: List<Any>) {
        super.bind2(cell, payloads)
        if(cell is ImageCell){
            // Uses the same default drawable as both placeholder and error image; with no image
            // loader nothing is loaded.
            support.imageLoader?.loadImage(picture, cell.img.path, R.drawable.ic_default_room, R.drawable.ic_default_room)
        }
    }

}
