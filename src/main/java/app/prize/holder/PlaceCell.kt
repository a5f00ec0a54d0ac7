/*
 * Represents one prize row in a profile list, bound by PlaceHolder; its item id joins the prize id
 * and the hasMore flag, so id 7 with hasMore true gives "7_true".
 */
package app.prize.holder

import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.response.Prize

class PlaceCell(val agentPrize: Prize, val hasMore: Boolean) : Cell {
    override val viewType: Int
        get() = R.layout.view_profile_prize

    override val contentKey: String
        get() = Math.random().toString()

    override fun createViewHolder(itemView: View, support: CellCallbacks): CellViewHolder {
        return PlaceHolder(itemView, support)
    }

    override val itemId: String
        get() = "${agentPrize.id}_$hasMore"

}
