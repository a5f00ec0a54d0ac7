/*
 * Wraps one coupon list response as a row in the coupon list layout, which CouponCellHolder binds.
 */
package ui.promo

import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.response.CouponListResponse

class CouponCell(val coupon: CouponListResponse): Cell {
    override fun createViewHolder(
        itemView: View,
        support: CellCallbacks
    ): CouponCellHolder {
        return CouponCellHolder(itemView, support)
    }

    override val viewType: Int
        get() = R.layout.item_coupon_list
    /**
     * This constant key is shared by every coupon cell and is also the key SaleActivityCell
     * returns.
     */
    override val contentKey: String
        get() = "ItemCouponCell"
}
