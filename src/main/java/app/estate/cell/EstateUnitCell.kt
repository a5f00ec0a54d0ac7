/*
 * Wraps one estate unit as a row bound by EstateUnitHolder.
 */
package app.estate.cell

import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response.EstateUnitResponse

class EstateUnitCell(val unit: EstateUnitResponse) : Cell {

    override fun createViewHolder(itemView: View, support: CellCallbacks): CellViewHolder {
        return EstateUnitHolder(itemView, support)
    }

    override val viewType: Int get() {
        return R.layout.item_estate_unit
    }

    /**
     * Keyed by the unit's estatesKeyId in string form, so two cells for the same id share a key
     * even when their other fields differ.
     */
    override val contentKey: String get() {
        return unit.estatesKeyId.toString()
    }

}
