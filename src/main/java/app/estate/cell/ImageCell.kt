/*
 * Wraps an EstateBookDetailImg as a cell that inflates layout_item_estate_img and is bound by
 * BuildingPictureHolder.
 */
package app.estate.cell

import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.response.EstateBookDetailImg

class ImageCell(val img: EstateBookDetailImg) : Cell {
    override fun createViewHolder(itemView: View, support: CellCallbacks): CellViewHolder {
        return BuildingPictureHolder(itemView, support)
    }

    override val viewType: Int
        get() = R.layout.layout_item_estate_img
    /**
     * The key is the image path. A null path becomes the string null, so images without paths
     * share a key.
     */
    override val contentKey: String
        get() = "${img.path}"
}
