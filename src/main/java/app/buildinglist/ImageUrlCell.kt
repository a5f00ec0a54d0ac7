/*
 * Wraps a plain image URL for the same detail image layout that DetailImageCell uses. The URL
 * serves as its key, and ImageUrlViewHolder displays it.
 */
package app.buildinglist

import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import com.cyrotor.centalinemacau.R

class ImageUrlCell(val url: String) : Cell {
    override fun createViewHolder(itemView: View, support: CellCallbacks): CellViewHolder {
        return ImageUrlViewHolder(itemView, support)
    }
    override val viewType: Int
        get() = R.layout.layout_building_detail_image_item

    override val contentKey: String
        get() = url

}
