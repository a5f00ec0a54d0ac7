/*
 * Wraps one property response and a take-look flag as a list cell, giving the adapter its layout,
 * its key and the holder that binds it.
 */
package app.dorlenia

import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.response.PropertyDorleNiaResponse

class PropertyDorleNiaCell(val interaction: PropertyDorleNiaResponse,
                              val showTakeLook : Boolean): Cell {
    override fun createViewHolder(itemView: View, support: CellCallbacks): CellViewHolder {
        return PropertyDorleNiaHolder(itemView, support)
    }

    override val viewType: Int get() {
        return R.layout.collected_property
    }

    /**
     * The key is built from propertyNo alone, so two cells with the same number share a key.
     */
    override val contentKey: String get() {
        return interaction.propertyNo.toString()
    }
}
