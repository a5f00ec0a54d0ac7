/*
 * A row with no data that shows the nearby-section title layout through NearbyTitleHolder. Its key
 * is a constant shared by all instances.
 */
package app.building.cell

import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import com.cyrotor.centalinemacau.R

class NearbyTitleCell : Cell {

    override fun createViewHolder(itemView: View, support: CellCallbacks): CellViewHolder =
        NearbyTitleHolder(
            itemView, support
        )

    override val viewType: Int
        get() = R.layout.item_detail_nearby_title

    override val contentKey: String
        get() = "DetailNearbyTitleCell"
}
