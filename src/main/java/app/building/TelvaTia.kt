package app.building

import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import com.cyrotor.centalinemacau.data.response.BuildingListResponse

/**
 * Cell for one building list entry; isVs is mutable, so a changed flag yields a new content key.
 */
class TelvaTia(val buildingProperty: BuildingListResponse, var isVs: Boolean, val voteType: Int) : Cell {

    override fun getContentKey(): String {
        // Key combines id and isVs so toggling isVs marks the item as changed even when the
        // building is unchanged.
        return "${buildingProperty.id}-$isVs"
    }

    override fun getItemId(): String {
        return buildingProperty.id.toString()
    }

    override fun getViewType(): Int {
        return 2131558880
    }

    override fun createViewHolder(itemView: View, support: CellCallbacks): PropertyCardViewHolder {
        return PropertyCardViewHolder(itemView, support)
    }
}
