/*
 * Binds a coupon row. It loads the coupon picture into the icon, shows the coupon name, and prints
 * an expiry line made of a localized label and the coupon's end date.
 */
package ui.promo

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import app.util.toDateOnly
import com.cyrotor.centalinemacau.R

class CouponCellHolder(itemView: View, support: CellCallbacks) :
    CellViewHolder(itemView, support) {

    private val icon: AppCompatImageView = itemView.findViewById(R.id.icon)
    private val time: AppCompatTextView = itemView.findViewById(R.id.time)
    private val title: AppCompatTextView = itemView.findViewById(R.id.title)

    override fun bind2(
        cell: Cell, payloads: List<Any>
    ) {
        super.bind2(cell, payloads)

        if (cell !is CouponCell) return

        val coupon = cell.coupon

        // If support supplies no image loader, the safe call skips loading and the icon keeps its
        // previous image. The same square drawable is passed for both fallback arguments.
        support.imageLoader?.load(
            icon,
            coupon.picture,
            R.drawable.ic_holder_square,
            R.drawable.ic_holder_square
        )

        title.text = coupon.volumeName
        // The text is the expiration_time string, a colon, and then whatever toDateOnly returns
        // for endDate.
        time.text = time.context.getString(R.string.expiration_time).plus(":")
            .plus(coupon.endDate.toDateOnly())
    }
}
