/*
 * Describes a selectable text row whose holder shows title and checked; key, value, type and url
 * are not read by ItemViewHolder.
 */
package app.buildinglist

import com.cyrotor.centalinemacau.R
import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks

class ItemCell(
    val key: Int,
    val title: String,
    val value: String,
    val checked: Boolean,
    val type: String,
    val url: String
) : Cell {
    override val viewType: Int get() = R.layout.item_select

    override val contentKey: String get() = title

    /**
     * Only ever "true" or "false", so two cells with the same title differ here only when their
     * checked states differ.
     */
    override val itemId: String get() = "$checked"

    override fun createViewHolder(itemView: View, support: CellCallbacks): ItemViewHolder =
        ItemViewHolder(itemView, support)
}
