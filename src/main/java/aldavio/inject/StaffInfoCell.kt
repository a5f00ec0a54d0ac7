/*
 * Wraps a StaffInfoHeader as a list cell that inflates item_agent_info and hands binding to
 * StaffInfoHolder.
 */
package aldavio.inject

import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.response.StaffInfoHeader

class StaffInfoCell(val agentInfo: StaffInfoHeader) : Cell {

    override val viewType: Int get() = R.layout.item_agent_info
    /**
     * A null staff or job number turns into the text "null", so such cells all get that same key.
     */
    override val contentKey: String get() = "${agentInfo.staff?.jobNumber}"
    override fun createViewHolder(itemView: View, support: CellCallbacks): CellViewHolder {
        return StaffInfoHolder(itemView, support)
    }
}
