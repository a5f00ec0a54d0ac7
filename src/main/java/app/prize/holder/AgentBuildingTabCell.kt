/*
 * Describes a building-tab row for a cell list: AgentBuildingTabHolder renders
 * view_prize_building_tab, the content key is fixed, and the item id is the chosen tab position as
 * text (default 0).
 */
package app.prize.holder

import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import com.cyrotor.centalinemacau.R

class AgentBuildingTabCell(val position: Int = 0) : Cell {
    override val viewType: Int
        get() = R.layout.view_prize_building_tab

    override val contentKey: String
        get() = "AgentBuildingTabCell"

    override val itemId: String
        get() = position.toString()

    override fun createViewHolder(itemView: View, support: CellCallbacks): CellViewHolder {
        return AgentBuildingTabHolder(itemView, support)
    }
}
