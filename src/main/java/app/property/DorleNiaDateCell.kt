/*
 * Describes one date header row in the look-history list: it carries the display text, selects the
 * date header layout and builds a DorleNiaDateViewHolder.
 */
package app.property

import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import com.cyrotor.centalinemacau.R

class DorleNiaDateCell(val dateAndCount:String) : Cell {
    override val viewType: Int = R.layout.item_look_history_date

    override val contentKey: String = "DorleNiaPropertyCell${dateAndCount}"

    override fun createViewHolder(itemView: View,support: CellCallbacks): CellViewHolder {
        return DorleNiaDateViewHolder(itemView,support)
    }

}
