/*
 * Cell for the estate summary row, holding the BuildingEstate plus building-age and management-fee
 * strings, and creating a HouseInfoViewHolder for the cell_house_info layout.
 */
package app.building.cell

import com.cyrotor.centalinemacau.R
import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import com.cyrotor.centalinemacau.data.response.BuildingEstate

class HouseInfoCell(
    val estateBook: BuildingEstate,
    private val buildingAge: String?,
    private val managementFee: String?
) : Cell {

    /**
     * The key is a fixed string, so it stays the same whatever estate data the cell carries.
     */
    override val contentKey: String
        get() = "HouseInfoCell"

    override fun createViewHolder(itemView: View, support: CellCallbacks): CellViewHolder {
        return HouseInfoViewHolder(itemView, support)
    }

    override val viewType: Int get() {
        return R.layout.cell_house_info
    }
}
