/*
 * Pairs one StaffInfoResponse with the cell_staff_info_new2 layout and a flag for the title row;
 * the row's content key is the staff keyId as text, and StaffHighlightViewHolder reads both fields
 * when it binds.
 */
package app.building.cell

import com.cyrotor.centalinemacau.R
import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import com.cyrotor.centalinemacau.data.response.StaffInfoResponse

class StaffHighlightCell(
    val agentListItem: StaffInfoResponse,
    val isShowTitle: Boolean
) : Cell {

    override val contentKey: String
        get() = agentListItem.keyId.toString()

    override fun createViewHolder(itemView: View, support: CellCallbacks): StaffHighlightViewHolder {
        return StaffHighlightViewHolder(itemView, support)
    }

    override val viewType: Int get() {
        return R.layout.cell_staff_info_new2
    }
}
