/*
 * Describes one building card with a vs flag and a vote type, and creates a PropertyCardViewHolder
 * for the cell_building_telva layout.
 */
package app.building

import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.response.BuildingListResponse

/**
 * Cell for one building list entry; isVs is mutable, so a changed flag yields a new content key.
 */
class PropertyCardCell(val buildingProperty: BuildingListResponse, var isVs: Boolean, val voteType: Int) : Cell {

    override val contentKey: String get() {
        // Key combines id and isVs so toggling isVs marks the item as changed even when the
        // building is unchanged.
        return "${buildingProperty.id}-$isVs"
    }

    /**
     * The item ID leaves out isVs, so a toggled card keeps its identity while its content key
     * changes, e.g. id 7 stays "7" as the key moves from "7-false" to "7-true".
     */
    override val itemId: String get() {
        return buildingProperty.id.toString()
    }

    override val viewType: Int get() {
        return R.layout.cell_building_telva
    }

    override fun createViewHolder(itemView: View, support: CellCallbacks): PropertyCardViewHolder {
        return PropertyCardViewHolder(itemView, support)
    }
}
