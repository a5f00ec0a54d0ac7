/*
 * Wraps a PhotoResponse for the cell_photo_delete layout, keyed by its keyId. showDelete is a var
 * that DeletablePhotoViewHolder reads on every bind, including partial "UPDATE" binds.
 */
package ui.photo

import com.cyrotor.centalinemacau.R
import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import com.cyrotor.centalinemacau.data.response.PhotoResponse

class DeletablePhotoCell(
     val photo: PhotoResponse,
     var showDelete: Boolean,
) : Cell {

    override val viewType: Int = R.layout.cell_photo_delete

    override val contentKey: String = photo.keyId.toString()

    override fun createViewHolder(itemView: View, support: CellCallbacks): CellViewHolder {
        return DeletablePhotoViewHolder(itemView, support)
    }

}
