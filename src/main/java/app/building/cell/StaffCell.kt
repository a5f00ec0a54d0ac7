/*
 * Wraps one staff record as a list cell that inflates item_staff, binds through AgentViewHolder
 * and is keyed by the staff job number.
 */
package app.building.cell

import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.response.StaffInfoResponse

class StaffCell(val staff: StaffInfoResponse): Cell {
    override fun createViewHolder(itemView: View, support: CellCallbacks): CellViewHolder {
        return AgentViewHolder(itemView, support)
    }

    override val viewType: Int get() {
        return R.layout.item_staff
    }

    /**
     * The job number, rendered as a string, identifies the cell's content for the adapter.
     */
    override val contentKey: String get() {
        return staff.jobNumber.toString()
    }

}
