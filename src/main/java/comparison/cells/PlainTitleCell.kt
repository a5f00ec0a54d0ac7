/*
 * Describes a plain title row in the cell_plain_title layout, shown by PlainTitleHolder. The title
 * text doubles as the content key, so two rows with equal text report the same key.
 */
package comparison.cells

import com.cyrotor.centalinemacau.R
import android.view.View
import app.adapter.Cell
import app.adapter.Cell.CellDefaults
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder

class PlainTitleCell(val titleText: String) : Cell {
    override val viewType: Int get() = R.layout.cell_plain_title
    override fun createViewHolder(
            itemView: View,
            support: CellCallbacks,
    ): CellViewHolder = PlainTitleHolder(itemView, support)

    override val contentKey: String get() = titleText

    override val itemId: String get() = CellDefaults.getDefaultPayload(this)
}
