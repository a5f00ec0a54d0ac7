/*
 * A list cell for one coupon: it selects the cell_coupon layout and hands binding to
 * CouponViewHolder along with the adapter's callbacks.
 */
package app.coupon

import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.response.CouponListResponse

class CouponDetailCell(
    var coupon: CouponListResponse,
    var isShowDetail: Boolean = false,
    var isLogin: Boolean = false
) : Cell {

    override val viewType: Int get() {
        return R.layout.cell_coupon
    }

    /**
     * The three values are joined with no separator, so id 7, amount 50 and count 3 give "7503".
     */
    override val contentKey: String get() = "${coupon.id}${coupon.amount}${coupon.count}"

    override fun createViewHolder(itemView: View, support: CellCallbacks): CellViewHolder {
        return CouponViewHolder(itemView, support)
    }
}
