/*
 * Wraps one SearchResponse as a result group row, drawn with item_search_list_result and bound by
 * SearchModeListViewHolder.
 */
package app.search2

import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.response.SearchResponse
import kotlin.random.Random

class SearchResultCell(val searchResponse: SearchResponse) : Cell {

    override fun createViewHolder(itemView: View, support: CellCallbacks): CellViewHolder {
        return SearchModeListViewHolder(itemView, support)
    }

    override val viewType: Int
        get() = R.layout.item_search_list_result

    /**
     * Both the key and the id come from a new random number on each read, so two reads of the same
     * cell will almost always return different values.
     */
    override val contentKey: String
        get() = Random.nextInt().toString()

    override val itemId: String
        get() = Random.nextInt().toString()
}
