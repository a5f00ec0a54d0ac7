/*
 * Wraps one staff header for the prize agent card, bound by AgentInfoHolder; the content key is
 * the staff job number as text, which becomes "null" when staff or jobNumber is missing.
 */
package app.prize.holder

import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.response.StaffInfoHeader

class AgentInfoCell(
    val agentInfo: StaffInfoHeader,
) : Cell {
    override val viewType: Int
        get() = R.layout.view_prize_agent_info

    override val contentKey: String
        get() = agentInfo.staff?.jobNumber.toString()

    override fun createViewHolder(itemView: View, support: CellCallbacks): CellViewHolder {
        return AgentInfoHolder(itemView, support)
    }
}
