/*
 * Wraps one look record as a cell in the shared browse layout, shown by LookViewHolder.
 */
package app.telvatia

import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.response.BuildingPropertyLookResponse

class LookCell(val data: BuildingPropertyLookResponse) : Cell {
    override val viewType: Int
        get() = R.layout.item_building_browse
    /**
     * The key joins createdTime and employeeName, while the date the holder shows comes from
     * takeSeeTime instead.
     */
    override val contentKey: String
        get() = data.createdTime + data.employeeName
    override fun createViewHolder(itemView: View, support: CellCallbacks): CellViewHolder {
        return LookViewHolder(itemView, support)
    }
}
