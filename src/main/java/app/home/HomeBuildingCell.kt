/*
 * Wraps one building response as an adapter cell. Its layout is adapter_home_building, its key is
 * the building id, and its view holder is a BuildingViewHolder that gets the adapter's callbacks.
 * buildingHeaderTab defaults to 0.
 */
package app.home

import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.response.BuildingListResponse

class HomeBuildingCell(val building: BuildingListResponse, val buildingHeaderTab: Int = 0) : Cell {
    override val viewType: Int get() = R.layout.adapter_home_building
    /**
     * Cells are keyed by building id, so two cells with the same id count as the same item even if
     * their header tabs differ.
     */
    override val contentKey: String get() = building.id.toString()
    override fun createViewHolder(itemView: View, support: CellCallbacks): BuildingViewHolder =
        BuildingViewHolder(itemView, support)
}
