/*
 * Wraps one building list entry, its sale type, and changeable compare, favorite and index state
 * as a row that BuildingListViewHolder renders.
 */
package app.building.cell

import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.response.BuildingListResponse

class BuildingListCell(
    val buildingProperty: BuildingListResponse,
    val saleType: String = "",
    var isVs: Boolean = false,
    var isFavorite: Boolean = false,
    var index: Int = -1,
) : Cell {

    override fun createViewHolder(itemView: View, support: CellCallbacks) =
        BuildingListViewHolder(
            itemView, support
        )

    override val viewType: Int
        get() = R.layout.item_building_list

    /**
     * Keyed by the entry's id, so each building gets its own key.
     */
    override val contentKey: String
        get() = buildingProperty.id.toString()
}
