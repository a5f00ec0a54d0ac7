/*
 * Holds one selectable filter option row: the response it shows, whether it is checked, and the
 * layout and holder that render it.
 */
package app.listing.cells

import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.response.NavigationAndFilterResponse

class FilterOptionCell(
    val response: NavigationAndFilterResponse,
    val isChecked: Boolean,
) : Cell {
    override fun createViewHolder(
        itemView: View,
        support: CellCallbacks
    ): CellViewHolder = FilterOptionHolder(itemView, support)

    /**
     * Changes whenever the name or checked state changes, e.g. "Sale-true" versus "Sale-false".
     */
    override val contentKey: String get() = "${response.name}-$isChecked"

    override val viewType: Int get() = R.layout.item_filter_option
}
