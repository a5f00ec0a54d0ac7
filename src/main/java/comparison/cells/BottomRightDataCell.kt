/*
 * Wraps one ComparisonBottomRightEntity as a list row that uses the cell_bottom_right_data layout
 * and is rendered by BottomRightDataHolder. The entity's id serves as the content key, so two rows
 * built from entities with the same id report the same key.
 */
package comparison.cells

import com.cyrotor.centalinemacau.R
import android.view.View
import app.adapter.Cell
import app.adapter.Cell.CellDefaults
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import com.cyrotor.centalinemacau.data.entities.ComparisonBottomRightEntity

class BottomRightDataCell(val data: ComparisonBottomRightEntity) : Cell {

    override val viewType: Int get() = R.layout.cell_bottom_right_data

    override fun createViewHolder(
        itemView: View,
        support: CellCallbacks,
    ): CellViewHolder = BottomRightDataHolder(itemView, support)

    override val contentKey: String get() = data.id

    override val itemId: String get() = CellDefaults.getDefaultPayload(this)
}
