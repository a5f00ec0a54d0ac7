/*
 * Represents one saved search keyword, drawn with item_search_list_history by
 * SearchHistoryViewHolder.
 */
package app.search2

import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import app.sharehistory.SearchHistoryItem
import com.cyrotor.centalinemacau.R

class SearchHistoryCell(val historyEntity: SearchHistoryItem) : Cell {

    override fun createViewHolder(itemView: View, support: CellCallbacks): CellViewHolder {
        return SearchHistoryViewHolder(itemView, support)
    }

    override val viewType: Int
        get() = R.layout.item_search_list_history

    /**
     * The key comes from the entry's id.
     */
    override val contentKey: String
        get() = historyEntity.id.toString()

    /**
     * Returns the keyword itself, which BuildingSearchHistoryViewHolder reads on a tap and
     * dispatches as the new search text.
     */
    override val itemId: String
        get() = historyEntity.keyword
}
