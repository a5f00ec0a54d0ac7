/*
 * Describes a loading placeholder row for the cell adapter. It inflates multi_type_loading_cell
 * and builds a DefaultLoadingViewHolder, whose bind does nothing. Its constant key and id make
 * every loading cell look the same to the adapter.
 */
package app.torlelor

import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import com.cyrotor.centalinemacau.R

/**
 * Fixed content key and item id, so every loading cell is treated as the same single item.
 */
class DefaultLoadingCell : Cell {
    override val viewType: Int get() = R.layout.multi_type_loading_cell
    override val contentKey: String get() = "DefaultVbTorleLor"
    override val itemId: String get() = "DefaultVbTorleLor"
    override fun createViewHolder(itemView: View, support: CellCallbacks): DefaultLoadingViewHolder {
        return DefaultLoadingViewHolder(itemView, support)
    }
}
