/*
 * Holds one tag text, keyed by that text and shown with the tag layout through TextViewHolder.
 * Duplicate tags therefore share one key.
 */
package app.buildinglist

import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import com.cyrotor.centalinemacau.R

class TagCell(
    val tag: String
) : Cell {
    override val viewType: Int
        get() = R.layout.layout_item_tag

    override val contentKey: String
        get() = tag

    override fun createViewHolder(itemView: View, support: CellCallbacks): CellViewHolder {
        return TextViewHolder(itemView, support)
    }
}
