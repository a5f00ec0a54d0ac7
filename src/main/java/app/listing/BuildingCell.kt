/*
 * Wraps one building response as an adapter cell with the item_building layout and a
 * BuildingViewHolder. The building-list activities read response back from the tapped cell to open
 * that building's detail.
 */
package app.listing

import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.response.BuildingListResponse

/**
 * Building Cell
 *
 */
class BuildingCell(val response: BuildingListResponse) : Cell {

    override val viewType = R.layout.item_building

    /**
     * Cells sharing a response id are treated as the same content by the adapter.
     */
    override val contentKey: String
        get() = response.id.toString()

    override fun createViewHolder(itemView: View, support: CellCallbacks): BuildingViewHolder {
        return BuildingViewHolder(itemView, support)
    }
}
