/*
 * Describes a row in the cell_bottom_right_type layout that carries only an entry type string,
 * which BottomRightTypeHolder uses to hide module groups. All instances share one fixed content
 * key.
 */
package comparison.cells

import com.cyrotor.centalinemacau.R
import android.view.View
import app.adapter.Cell
import app.adapter.Cell.CellDefaults
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder

class BottomRightTypeCell(
    val type: String,
) : Cell {
    override val viewType: Int get() = R.layout.cell_bottom_right_type

    override fun createViewHolder(
        itemView: View,
        support: CellCallbacks,
    ): CellViewHolder = BottomRightTypeHolder(itemView, support)

    override val contentKey: String get() =  "BuildingComparisonBottomRightCell"

    override val itemId: String get() = CellDefaults.getDefaultPayload(this)
}
