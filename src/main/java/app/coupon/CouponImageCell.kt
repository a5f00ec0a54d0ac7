package app.coupon

import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import com.cyrotor.centalinemacau.R

class CouponImageCell(
    val url: String
) : Cell {

    override fun viewType(): Int {
        return R.layout.cell_coupon_image
    }

    /**
     * Constant, and url is left out, so every image cell has one key whatever its image.
     */
    override fun contentKey(): String {
        return "CouponListImageCell"
    }

    override fun createViewHolder(
        itemView: View,
        support: CellCallbacks
    ): CouponImageViewHolder {
        return CouponImageViewHolder(itemView, support)
    }

}
