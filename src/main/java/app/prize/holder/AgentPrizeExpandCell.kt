/*
 * Describes the expand row under an agent card; AgentPrizeExpandHolder renders it, the content key
 * is fixed, and the item id is the prize count as text, e.g. 3 gives "3".
 */
package app.prize.holder

import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import com.cyrotor.centalinemacau.R

class AgentPrizeExpandCell(val prizeCount: Int = 0) : Cell {
    override val viewType: Int
        get() = R.layout.view_prize_agent_expand

    override val contentKey: String
        get() = "AgentPrizeExpandCell"

    override val itemId: String
        get() = prizeCount.toString()

    override fun createViewHolder(itemView: View, support: CellCallbacks): CellViewHolder {
        return AgentPrizeExpandHolder(itemView, support)
    }
}
