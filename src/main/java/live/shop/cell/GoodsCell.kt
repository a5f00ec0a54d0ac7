/*
 * Wraps one goods entry as a list cell that GoodsViewHolder draws with the goods layout.
 */
package live.shop.cell

import com.cyrotor.centalinemacau.R
import android.view.View
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import app.adapter.Identifiable
import com.pelvador.vhss.data.GoodsInfoData

class GoodsCell(val goodsInfo: GoodsInfoData.GoodsInfo) : Identifiable {
    /**
     * Identity comes from order_num while contentKey comes from goods_id, so the two values can
     * differ for the same entry.
     */
    override val id: Long
        get() = goodsInfo.order_num.toLong()
    override val viewType: Int
        get() = R.layout.item_goods
    override val contentKey: String
        get() = goodsInfo.goods_id.toString()

    override fun createViewHolder(itemView: View, support: CellCallbacks): CellViewHolder {
        return GoodsViewHolder(itemView, support)
    }
}
