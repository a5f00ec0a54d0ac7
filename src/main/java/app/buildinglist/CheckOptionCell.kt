/*
 * Describes one selectable option row. The option's value is its contentKey, and itemId is the
 * checked flag as text, so checked and unchecked rows of one value get different itemIds.
 */
package app.buildinglist

import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import com.cyrotor.centalinemacau.R

class CheckOptionCell(
    val title: String?,
    val value: String,
    val checked: Boolean
) : Cell {
    override val contentKey: String
        get() = value

    override val itemId: String
        get() = checked.toString()

    override val viewType: Int
        get() = R.layout.layout_search_check_option_item

    override fun createViewHolder(itemView: View, support: CellCallbacks): CheckOptionViewHolder {
        return CheckOptionViewHolder(itemView, support)
    }
}
