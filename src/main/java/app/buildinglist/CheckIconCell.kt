/*
 * Describes a check-icon row at a position; its holder shows a checked or unchecked radio drawable
 * depending on select.
 */
package app.buildinglist

import com.cyrotor.centalinemacau.R
import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks

class CheckIconCell(
    val position: Int,
    val select: Boolean
) : Cell {
    override val viewType: Int get() = R.layout.item_check_icon

    override val contentKey: String get() = position.toString()

    /**
     * Changes when select flips while contentKey stays the same. For example, position 3 gives
     * "3_true" and then "3_false", both with key "3".
     */
    override val itemId: String get() = "${position}_$select"

    override fun createViewHolder(itemView: View, support: CellCallbacks): CheckIconViewHolder =
        CheckIconViewHolder(itemView, support)
}
