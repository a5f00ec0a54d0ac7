/*
 * Wraps one buy-house reason so the cell list adapter can show it with the item_buy_house_reason
 * layout; the reason's name, turned into a string, serves as its content key.
 */
package app.buyhouse

import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.response.BuyHouseReasonResponse

class BuyHouseReasonCell(val response: BuyHouseReasonResponse) : Cell {
    override val viewType: Int get() = R.layout.item_buy_house_reason

    override val contentKey: String get() {
        return response.name.toString()
    }

    override fun createViewHolder(itemView: View, support: CellCallbacks): BuyHouseReasonViewHolder {
        return BuyHouseReasonViewHolder(itemView, support)
    }
}
