/*
 * Describes an option row with a nullable title, a value used as its key, a checked flag and a
 * flag for showing a marker icon.
 */
package app.buildinglist

import com.cyrotor.centalinemacau.R
import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks

class OptionCell(
    val title: String?,
    val value: String,
    val checked: Boolean = false,
    val children: List<String> = ArrayList(),
    val showPoint: Boolean = false
) : Cell {
    override val viewType: Int get() = R.layout.item_loop_option

    override val contentKey: String get() = value

    override val itemId: String get() = "$checked"

    override fun createViewHolder(itemView: View, support: CellCallbacks): OptionViewHolder =
        OptionViewHolder(itemView, support)
}
