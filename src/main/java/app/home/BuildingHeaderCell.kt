/*
 * Models a header row with three tabs, where highLight picks the tab to emphasise.
 */
package app.home

import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import com.cyrotor.centalinemacau.R

class BuildingHeaderCell(val highLight: Int) : Cell {
    override val viewType: Int get() = R.layout.adapter_home_building_header
    /**
     * highLight is built into both contentKey and itemId, so header cells with different
     * highlights get different keys and ids.
     */
    override val contentKey: String get() = "HomeBuildingHeaderCell+${highLight}"
    override val itemId: String = highLight.toString()
    override fun createViewHolder(itemView: View, support: CellCallbacks): BuildingHeaderHolder =
        BuildingHeaderHolder(itemView, support)
}
