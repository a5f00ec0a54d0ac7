/*
 * Wraps one staff record, its prize number and a prize image URL as a list cell.
 * AgentCardViewHolder draws it with the agent card layout, and the record's keyId as text is its
 * content key.
 */
package app.listing.cells

import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.response.StaffInfoResponse

class AgentPrizeCell(
  val agentListItem: StaffInfoResponse,
  val prize: Int,
  val prizeImageUrl: String,
) : Cell {
  override val viewType: Int
    get() = R.layout.list_item_agent_card

  override val contentKey: String
    get() = agentListItem.keyId.toString()

  override fun createViewHolder(itemView: View, support: CellCallbacks): AgentCardViewHolder {
    return AgentCardViewHolder(itemView, support)
  }
}
