/*
 * Represents one home tab that inflates item_home_tab and is bound by IconItemHolder.
 */
package app.home

import com.cyrotor.centalinemacau.R
import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import com.cyrotor.centalinemacau.data.response.HomeTabResponse

class TabCell(val tab: HomeTabResponse) : Cell {

    override fun createViewHolder(itemView: View, support: CellCallbacks): IconItemHolder {
        return IconItemHolder(itemView, support)
    }

    override val viewType: Int = R.layout.item_home_tab

    /**
     * Keyed by the tab's name, so two tabs with the same name share a key.
     */
    override val contentKey: String = tab.name

}
