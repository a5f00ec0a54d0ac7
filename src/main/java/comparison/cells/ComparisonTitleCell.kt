/*
 * Describes a title row in the cell_building_comparison_title layout that holds just a text and is
 * shown by ComparisonTitleHolder. The content key is a fixed string, so every instance reports the
 * same key whatever its text.
 */
package comparison.cells

import com.cyrotor.centalinemacau.R
import android.view.View
import app.adapter.Cell
import app.adapter.Cell.CellDefaults
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder

class ComparisonTitleCell(val titleText: String) : Cell {
    override val viewType: Int get() = R.layout.cell_building_comparison_title
    override fun createViewHolder(
        itemView: View,
        support: CellCallbacks,
    ): CellViewHolder = ComparisonTitleHolder(itemView, support)

    override val contentKey: String get() = "BuildingComparisonCell"

    override val itemId: String get() = CellDefaults.getDefaultPayload(this)
}
