/*
 * A list cell holding one image address, shown through the cell_coupon_image layout by a
 * CouponImageViewHolder.
 */
package app.coupon

import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import com.cyrotor.centalinemacau.R

class CouponImageCell(
    val url: String
) : Cell {

    override val viewType: Int get() {
        return R.layout.cell_coupon_image
    }

    /**
     * The key is fixed, so every instance reports the same key whatever its url.
     */
    override val contentKey: String get() {
        return "CouponListImageCell"
    }

    override fun createViewHolder(
        itemView: View,
        support: CellCallbacks
    ): CouponImageViewHolder {
        return CouponImageViewHolder(itemView, support)
    }

}
