/*
 * Describes one search hit, with its mode entry and a numeric type chosen by the parent row, drawn
 * by SearchModeViewHolder.
 */
package app.search2

import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.response.SearchResponse

class SearchModeCell(val mode: SearchResponse.Mode, val modeType: Int) : Cell {

    override fun createViewHolder(itemView: View, support: CellCallbacks): CellViewHolder {
        return SearchModeViewHolder(itemView, support)
    }

    override val viewType: Int
        get() = R.layout.item_mode_search

    /**
     * Calling toString on a null code or title yields the text "null" rather than failing.
     */
    override val contentKey: String
        get() = mode.code.toString()

    override val itemId: String
        get() = mode.title.toString()
}
