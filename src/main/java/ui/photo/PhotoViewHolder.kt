/*
 * Loads a PhotoCell's path into the PhotoView and reports debounced taps on it as a position
 * selection.
 */
package ui.photo

import com.cyrotor.centalinemacau.R
import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import app.util.setOnDebouncedClickListener
import com.github.chrisbanes.photoview.PhotoView

class PhotoViewHolder(itemView: View, support: CellCallbacks) : CellViewHolder(itemView, support) {

  private val photoView: PhotoView = itemView.findViewById(R.id.photoView)


  init {
    // The listener is on photoView rather than itemView, and the position is read at tap time.
    photoView.setOnDebouncedClickListener {
      support.dispatchPositionSelected(bindingAdapterPosition)
    }
  }

  override fun bind(cell: Cell, payloads: List<Any>) {
    super.bind(cell, payloads)
    if (cell is PhotoCell) {
      support.imageLoader?.load(photoView,cell.photo.path)
    }
  }
}
