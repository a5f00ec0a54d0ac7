/*
 * Wraps one EstateDynamicResponse as a cell whose view type is its layout resource; a
 * DynamicItemHolder renders it.
 */
package app.estate.cell

import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response.EstateDynamicResponse

class DynamicItemCell(val data: EstateDynamicResponse) : Cell {
    override val viewType: Int
        get() = R.layout.cell_dynamic_item

    override fun createViewHolder(itemView: View, support: CellCallbacks): CellViewHolder {
        return DynamicItemHolder(itemView, support)
    }

    /**
     * The key is built from estatesKeyId only, so items that share that id get equal keys.
     */
    override val contentKey: String get() {
        return data.estatesKeyId.toString()
    }
}
