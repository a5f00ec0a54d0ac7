/*
 * Wraps one StaffInfoResponse as a list cell. It uses the item_agent layout id as its view type
 * and binds through AgentCardHolder.
 */
package estate.cell

import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.response.StaffInfoResponse

class StaffCell(val staff: StaffInfoResponse) : Cell {

    override val viewType = R.layout.item_agent

    /**
     * The key is jobNumber rendered as text through a string template.
     */
    override val contentKey: String
        get() = "${staff.jobNumber}"

    override fun createViewHolder(
        itemView: View, support: CellCallbacks,
    ): CellViewHolder {
        return AgentCardHolder(itemView, support)
    }

}
