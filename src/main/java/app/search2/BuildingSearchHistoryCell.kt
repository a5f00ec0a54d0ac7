/*
 * Wraps a whole list of search history entries as a single row, drawn with
 * item_building_search_list_history and bound by BuildingSearchHistoryViewHolder.
 */
package app.search2

import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import app.sharehistory.SearchHistoryItem
import com.cyrotor.centalinemacau.R

class BuildingSearchHistoryCell(val historyEntities: List<SearchHistoryItem>) : Cell {

    override fun createViewHolder(itemView: View, support: CellCallbacks): CellViewHolder {
        return BuildingSearchHistoryViewHolder(itemView, support)
    }

    override val viewType: Int
        get() = R.layout.item_building_search_list_history

    /**
     * Every instance returns this same fixed key, whatever entries it holds.
     */
    override val contentKey: String
        get() = "BuildingSearchListHistoryCell"
}
