/*
 * Wraps a PhotoResponse for the cell_photo layout, keyed by its keyId, and is bound by
 * PhotoViewHolder, which loads the photo path into a zoomable PhotoView.
 */
package ui.photo

import com.cyrotor.centalinemacau.R
import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import com.cyrotor.centalinemacau.data.response.PhotoResponse

class PhotoCell(val photo: PhotoResponse) : Cell {
  override val viewType= R.layout.cell_photo

  override val contentKey = photo.keyId.toString()
  override fun createViewHolder(itemView: View, support: CellCallbacks): CellViewHolder {
    return PhotoViewHolder(itemView, support)
  }
}
