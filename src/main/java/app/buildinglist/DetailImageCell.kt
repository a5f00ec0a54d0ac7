/*
 * Wraps a BuildingImage for the building detail image layout, keyed by its path and displayed by
 * DetailImageViewHolder.
 */
package app.buildinglist

import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.response.BuildingImage

class DetailImageCell(
   val detailImage: BuildingImage
) : Cell {
    override fun createViewHolder(itemView: View, support: CellCallbacks): CellViewHolder {
        return DetailImageViewHolder(itemView, support)
    }
    override val viewType: Int
        get() = R.layout.layout_building_detail_image_item

    /**
     * If path is null, the string template yields the text "null", so the key itself is never
     * null.
     */
    override val contentKey: String
        get() = "${detailImage.path}"

}
