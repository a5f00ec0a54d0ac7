/*
 * Loads a CouponImageCell's url into the layout's image view through the adapter's image loader;
 * binding any other cell type does nothing.
 */
package app.coupon

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import com.cyrotor.centalinemacau.R

class CouponImageViewHolder(
    itemView: View,
    support: CellCallbacks
) : CellViewHolder(itemView, support) {

    private val image = itemView.findViewById<AppCompatImageView>(R.id.image)

    override fun bind2(cell: Cell, payloads: List<Any>) {
        if (cell is CouponImageCell) {
            with(cell) {
                // With no imageLoader on the callbacks, the safe call skips loading and the view
                // keeps whatever it showed before.
                support.imageLoader?.loadImage(
                    image,
                    url
                )
            }
        }
    }

}
