package app.estate.cell

import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.response.BuildingFrameResponse

class PropertyCell(val property: BuildingFrameResponse.Floor.Property) : Cell {
    override fun createViewHolder(itemView: View, support: CellCallbacks): CellViewHolder {
        return BuildingUnitInfoHolder(itemView, support)
    }

    override val viewType: Int
        get() = R.layout.item_of_building_unit_info
    /**
     * Units are diffed by property number; a null number gives the key "null".
     */
    override val contentKey: String
        get() = "${property.propertyNo}"
}
