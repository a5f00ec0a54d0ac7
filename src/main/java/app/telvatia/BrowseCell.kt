/*
 * Wraps one building browse record as a cell in the shared browse layout, shown by
 * BrowseViewHolder.
 */
package app.telvatia

import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.response.BuildingPropertyBrowseResponse

class BrowseCell(val data: BuildingPropertyBrowseResponse) : Cell {
    override val viewType: Int
        get() = R.layout.item_building_browse
    /**
     * The key joins createdTime and userName, so records alike in both share one key.
     */
    override val contentKey: String
        get() = data.createdTime + data.userName
    override fun createViewHolder(itemView: View, support: CellCallbacks): CellViewHolder {
        return BrowseViewHolder(itemView, support)
    }
}
