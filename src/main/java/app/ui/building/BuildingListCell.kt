/*
 * Holds a nullable list of building responses as one outer row, drawn with cell_building_list and
 * bound by BuildingListViewHolder.
 */
package app.ui.building

import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.response.BuildingListResponse

class BuildingListCell(val buildings: List<BuildingListResponse>?) : Cell {
    override val viewType: Int get() = R.layout.cell_building_list

    /**
     * The key is the list's hash code as text, so equal lists give equal keys and a null list
     * gives "0".
     */
    override val contentKey: String get() = buildings.hashCode().toString()

    override fun createViewHolder(itemView: View, support: CellCallbacks): BuildingListViewHolder {
        return BuildingListViewHolder(itemView, support)
    }
}
