/*
 * Model for a plain text row.
 */
package app.cells2

import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import com.cyrotor.centalinemacau.R

class TextCell(
    val id: Int,
    val title: String
) : Cell {
    override val viewType: Int = R.layout.item_option_single
    /**
     * The key uses only id, so a changed title with the same id gives an equal key.
     */
    override val contentKey: String = "$id"

    override fun createViewHolder(
        itemView: View,
        support: CellCallbacks
    ): TextViewHolder {
        return TextViewHolder(itemView, support)
    }
}
