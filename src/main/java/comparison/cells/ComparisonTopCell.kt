/*
 * Wraps one ComparisonTopEntity as the top card of a compared property, using the
 * cell_comparison_top layout and ComparisonTopHolder. Its content key is the entity id, so rows
 * for the same id share a key.
 */
package comparison.cells

import com.cyrotor.centalinemacau.R
import android.view.View
import app.adapter.Cell
import app.adapter.Cell.CellDefaults
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import com.cyrotor.centalinemacau.data.entities.ComparisonTopEntity

class ComparisonTopCell(val data: ComparisonTopEntity): Cell {
    override val viewType: Int get() = R.layout.cell_comparison_top

    override fun createViewHolder(
        itemView: View,
        support: CellCallbacks,
    ): CellViewHolder = ComparisonTopHolder(itemView, support)

    override val contentKey: String get() = data.id

    override val itemId: String get() = CellDefaults.getDefaultPayload(this)
}
