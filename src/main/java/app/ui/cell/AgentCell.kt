/*
 * Wraps one staff record as a list cell that creates an AgentViewHolder for the cell_agent layout.
 * The cell is keyed by job number, and a null number becomes the string "null".
 */
package app.ui.cell

import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import com.cyrotor.centalinemacau.data.response.StaffInfoResponse
import com.cyrotor.centalinemacau.R

class AgentCell(val agent: StaffInfoResponse) : Cell {
    override fun createViewHolder(itemView: View, support: CellCallbacks): CellViewHolder {
        return AgentViewHolder(itemView, support)
    }
    override val viewType: Int get() = R.layout.cell_agent
    override val contentKey: String get() = agent.jobNumber.toString()
}
