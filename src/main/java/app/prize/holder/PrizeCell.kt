/*
 * Pairs one prize with the full prize list for the view_prize layout; PrizeHolder binds it, and
 * the prize id as text is its content key.
 */
package app.prize.holder

import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.response.Prize

class PrizeCell(val agentPrize: Prize, val prizeList: List<Prize>) : Cell {
    override val viewType: Int
        get() = R.layout.view_prize

    override val contentKey: String
        get() = agentPrize.id.toString()

    override fun createViewHolder(itemView: View, support: CellCallbacks): CellViewHolder {
        return PrizeHolder(itemView, support)
    }
}
