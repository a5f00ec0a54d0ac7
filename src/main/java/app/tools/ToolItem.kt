/*
 * Describes one tool as a list cell. It gives the adapter a layout type, a content key taken from
 * the tool's icon and a stable id taken from its name resource.
 */
package app.tools

import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import com.cyrotor.centalinemacau.R

class ToolItem(
    val tool: ToolType,
    private val height: Int
) : Cell {

    override val viewType: Int get() {
        return R.layout.item_tools
    }

    override val contentKey: String get() {
        // The icon resource id as text, so rows only count as changed when the icon differs.
        return with(tool.iconRes) { "$this" }
    }

    /**
     * The name resource id identifies the row across updates.
     */
    override val itemId: String get() {
        return tool.nameRes.toString()
    }

    override fun createViewHolder(itemView: View, support: CellCallbacks): CellViewHolder {
        return ToolViewHolder(itemView, support)
    }
}
