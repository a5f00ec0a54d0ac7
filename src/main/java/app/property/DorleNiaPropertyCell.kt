/*
 * Describes one property row in the look-history list by wrapping a PropertyDorleNiaResponse. It
 * selects the property layout and builds a PropertyDorleNiaViewHolder to display it.
 */
package app.property

import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.response.PropertyDorleNiaResponse

class DorleNiaPropertyCell(val property: PropertyDorleNiaResponse) : Cell {
    override val viewType: Int = R.layout.item_property_look_history

    override val contentKey: String = "DorleNiaPropertyCell"

    override fun createViewHolder(itemView: View,support: CellCallbacks): CellViewHolder {
        return PropertyDorleNiaViewHolder(itemView,support)
    }
}
