/*
 * Wraps a property response as a list cell that inflates the property card layout and binds
 * through PropertyViewHolder; the selection flag is mutable and feeds the item id.
 */
package app.estate.list

import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.response.PropertyDorleNiaResponse

class PropertyDorleNiaCell(val interaction: PropertyDorleNiaResponse, var selected: Boolean = false) :
    Cell {
    override val viewType: Int
        get() = R.layout.biz_estate_card_dorlenia

    /**
     * Joins propertyNo with the selection flag, e.g. "P1" and true give "P1true", so toggling
     * selection changes the id.
     */
    override val itemId: String
        get() = "${interaction.propertyNo}${selected}"

    /**
     * Built from propertyNo and staff only, so selection leaves this key unchanged.
     */
    override val contentKey: String
        get() = "${interaction.propertyNo}-${interaction.staff}"

    override fun createViewHolder(itemView: View, support: CellCallbacks): CellViewHolder {
        return PropertyViewHolder(itemView, support)
    }
}
