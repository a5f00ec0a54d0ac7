/*
 * A row that carries a Context and an EstateAdapter, which HotSellViewHolder shows as a horizontal
 * inner list in item_hotsell.
 */
package app.onehand.cell

import android.content.Context
import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.EstateAdapter
import com.cyrotor.centalinemacau.R

class HotSellCell(val mContext: Context, val mAdapter: EstateAdapter) : Cell {
    override val viewType: Int
        get() = R.layout.item_hotsell

    override fun createViewHolder(itemView: View, support: CellCallbacks): HotSellViewHolder {
        return HotSellViewHolder(itemView, support)
    }

    /**
     * A fixed key, shared by every instance.
     */
    override val contentKey: String
        get() = "OneHandHotSellCell1"

}
