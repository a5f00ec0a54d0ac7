/*
 * Carries a building detail response, together with the rental type, entry type and private-domain
 * flag, as a detail-screen row that BuildingViewHolder builds.
 */
package app.building.cell

import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.response.BuildingDetailResponse

class BuildingDetailCell(
    val detail: BuildingDetailResponse,
    val rentalType: String,
    val enterType: String,
    val isPrivateDomainHouse: Boolean,
) : Cell {

    override fun createViewHolder(itemView: View, support: CellCallbacks): CellViewHolder =
        BuildingViewHolder(
            itemView, support
        )

    override val viewType: Int
        get() = R.layout.item_detail_building

    /**
     * Keyed by the building's estate key. If the building or its key is null, toString yields
     * "null", so all such cells share that one key.
     */
    override val contentKey: String
        get() = detail.building?.estateKeyId.toString()
}
