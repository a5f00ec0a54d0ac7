/*
 * Describes the initial placeholder cell using the init layout, with contentKey and itemId both
 * fixed to the same string, and creates an InitCell holder.
 */
package app.home

import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import com.cyrotor.centalinemacau.R

class DefaultInitCellFactory : Cell {
    override val viewType: Int get() = R.layout.multi_type_init
    override val contentKey: String get() = "DefaultInitCell"
    override val itemId: String get() = "DefaultInitCell"
    override fun createViewHolder(itemView: View, support: CellCallbacks): InitCell {
        return InitCell(itemView, support)
    }
}
