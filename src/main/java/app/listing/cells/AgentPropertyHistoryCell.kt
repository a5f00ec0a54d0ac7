/*
 * Wraps one agent's property history as an adapter cell: the staff record, an Int prize, the
 * agent's buildings and a prize image URL. It is shown with list_item_property_history through a
 * PropertyHistoryHolder. The key combines the agent's keyId with the first building only, so
 * buildings after the first never change the cell's identity.
 */
package app.listing.cells

import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.response.PropertyDorleNiaResponse
import com.cyrotor.centalinemacau.data.response.StaffInfoResponse

class AgentPropertyHistoryCell(
    val agentListItem: StaffInfoResponse,
    val prize: Int,
    val buildList: List<PropertyDorleNiaResponse>,
    val prizeImageUrl: String,
) : Cell {
    override val viewType: Int
        get() = R.layout.list_item_property_history

    /**
     * Only the first building counts. For example, keyId 12 with a first building "A" gives
     * "12-A", and an empty list gives "12".
     */
    override val contentKey: String
        get() = if (buildList.isEmpty()) {
            "${agentListItem.keyId}"
        } else {
            "${agentListItem.keyId}-${buildList[0].building}"
        }

    override fun createViewHolder(itemView: View, support: CellCallbacks): PropertyHistoryHolder {
        return PropertyHistoryHolder(itemView, support)
    }
}
