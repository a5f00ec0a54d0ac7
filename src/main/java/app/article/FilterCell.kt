/*
 * Wraps an index, an optional title and a selection flag as an item_title cell whose key, such as
 * "2_true", changes when the selection changes.
 */
package app.article

import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import com.cyrotor.centalinemacau.R

class FilterCell(private val index: Int, val title: String?, val isSelected: Boolean) : Cell {
    override val viewType: Int
        get() = R.layout.item_title

    override val contentKey: String
        get() = "${index}_${isSelected}"

    override fun createViewHolder(
        itemView: View,
        support: CellCallbacks
    ): TitleViewHolder = TitleViewHolder(itemView, support)
}
