/*
 * Describes one coupon row. Its key is the coupon id as text, and the mutable showDetail flag,
 * false by default, tells UserCouponViewHolder whether to expand the clause.
 */
package coupon

import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.response.UserCouponListResponse

class UserCouponCell(val coupon: UserCouponListResponse, var showDetail: Boolean = false): Cell {
    override val viewType: Int = R.layout.item_user_coupon

    override val contentKey: String = coupon.id.toString()

    override fun createViewHolder(itemView: View,support: CellCallbacks): CellViewHolder {

        return UserCouponViewHolder(itemView,support)
    }
}
