/*
 * Wraps one goods entry as a list cell that GoodsOrderViewHolder draws with the goods order
 * layout, a different layout from the one GoodsCell uses.
 */
package live.shop.cell

import com.cyrotor.centalinemacau.R
import android.view.View
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import app.adapter.Identifiable
import com.pelvador.vhss.data.GoodsInfoData

class GoodsOrderCell(val goodsInfo: GoodsInfoData.GoodsInfo) : Identifiable {
    override val id: Long
        get() = goodsInfo.order_num.toLong()
    override val viewType: Int
        get() = R.layout.item_goods_order
    /**
     * Unlike GoodsCell, both id and contentKey come from order_num.
     */
    override val contentKey: String
        get() = goodsInfo.order_num.toString()
    override fun createViewHolder(itemView: View, support: CellCallbacks): CellViewHolder {
        return GoodsOrderViewHolder(itemView, support)
    }
}
