/*
 * Wraps one sale activity response, held in a field named coupon, as a row in the sale activity
 * layout, which SaleActivityCellHolder binds.
 */
package ui.promo

import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response.SaleActivitylistResponse

class SaleActivityCell(val coupon: SaleActivitylistResponse): Cell {
    override fun createViewHolder(
        itemView: View,
        support: CellCallbacks
    ): SaleActivityCellHolder {
        return SaleActivityCellHolder(itemView, support)
    }

    override val viewType: Int
        get() = R.layout.item_sale_activity_list
    /**
     * Same constant key as CouponCell, so the key does not tell these two cell types apart.
     */
    override val contentKey: String
        get() = "ItemCouponCell"
}
