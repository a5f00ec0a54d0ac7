/*
 * Wraps a BuildingFrameResponse as a cell that inflates item_building_frame_cell and is bound by
 * BuildingFloorListHolder.
 */
package app.estate.cell

import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.response.BuildingFrameResponse

class BuildingFrameCell(val data: BuildingFrameResponse) : Cell {
    override fun createViewHolder(itemView: View, support: CellCallbacks): CellViewHolder {
        return BuildingFloorListHolder(itemView, support)
    }

    override val viewType: Int
        get() = R.layout.item_building_frame_cell
    /**
     * The key is the building name alone, so frames with the same name share a key. A null name
     * becomes the string null.
     */
    override val contentKey: String
        get() = "${data.buildingName}"
}
