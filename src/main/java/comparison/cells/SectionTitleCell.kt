/*
 * Describes a section heading row in the cell_section_title layout, bound by SectionTitleHolder.
 * The heading text is its content key, so equal headings share a key.
 */
package comparison.cells

import com.cyrotor.centalinemacau.R
import android.view.View
import app.adapter.Cell
import app.adapter.Cell.CellDefaults
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder

class SectionTitleCell(val title: String) : Cell {
    override val viewType: Int get() = R.layout.cell_section_title
    override fun createViewHolder(
        itemView: View,
        support: CellCallbacks,
    ): CellViewHolder = SectionTitleHolder(itemView, support)

    override val contentKey: String get() = title

    override val itemId: String get() = CellDefaults.getDefaultPayload(this)
}
