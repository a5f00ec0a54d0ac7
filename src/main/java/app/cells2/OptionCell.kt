/*
 * Model for one selectable option row, building its holder on request.
 */
package app.cells2

import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import com.cyrotor.centalinemacau.R

class OptionCell(
    val id: Int,
    val word: String,
    val title: String,
    val checked: Boolean = false
) : Cell {
    override val viewType: Int = R.layout.item_option
    override val itemId: String = "${id}_$word"
    /**
     * itemId stays fixed while checked flips: id 3 and word "A" give itemId "3_A" and contentKey
     * "3_A_true" or "3_A_false".
     */
    override val contentKey: String = "${itemId}_$checked"

    override fun createViewHolder(
        itemView: View,
        support: CellCallbacks
    ): OptionViewHolder {
        return OptionViewHolder(itemView, support)
    }
}
