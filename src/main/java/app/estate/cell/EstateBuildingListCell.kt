/*
 * Wraps a list of estate buildings as one row, rendered by BuildingListHolder in the
 * book-building-list layout.
 */
package app.estate.cell

import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.response.EstateBuildingListResponse

class EstateBuildingListCell(val buildings:List<EstateBuildingListResponse>):Cell {
    override fun createViewHolder(itemView: View, support: CellCallbacks): CellViewHolder {
        return BuildingListHolder(itemView,support)
    }

    override val viewType: Int get() {
        return R.layout.item_estate_book_building_list
    }

    /**
     * Derived from the list's string form, so it follows the elements' toString and changes only
     * when that text changes.
     */
    override val contentKey: String get() {
        return buildings.toString()
    }

}
