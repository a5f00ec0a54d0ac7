/*
 * Wraps one floor's property list as a row rendered by BuildingFloorsHolder.
 */
package app.estate.cell

import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.response.BuildingFrameResponse

class BuildingUnitRightListCell(val properties:List<BuildingFrameResponse.Floor.Property>):Cell {
    override fun createViewHolder(itemView: View, support: CellCallbacks): CellViewHolder {
        return BuildingFloorsHolder(itemView,support)
    }

    override val viewType: Int get() {
        return R.layout.item_estate_unit_building_floors
    }

    /**
     * A constant: every instance returns the same key whatever its properties, so the key never
     * tells two floors apart.
     */
    override val contentKey: String get() {
        return "EstateBookBuildingUnitDetailRightListCell"
    }

}
