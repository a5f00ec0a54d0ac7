/*
 * Wraps one property response as an adapter cell for the `item_premise` row, with its layout id
 * serving as the view type and `PropertyHistoryViewHolder` created to bind it.
 */
package app.propertyhistory

import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.response.PropertyDorleNiaResponse

class PropertyHistoryCell(
    val interaction: PropertyDorleNiaResponse,
    val showTakeLook: Boolean = false
) : Cell {
    override fun createViewHolder(itemView: View, support: CellCallbacks): CellViewHolder {
        return PropertyHistoryViewHolder(itemView, support)
    }

    override val viewType: Int get() = R.layout.item_premise

    /**
     * The identity key comes from the property number alone, so two cells for the same property
     * share a key.
     */
    override val contentKey: String get() =
        interaction.propertyNo.toString()

}
