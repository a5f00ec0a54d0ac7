/*
 * Binds a sale activity row: title, description, and an expiry line built from a localized label
 * and the activity's expire time. Only taps on the share view are reported, together with the
 * row's position.
 */
package ui.promo

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import app.util.setOnDebouncedClickListener
import app.util.toDateOnly
import com.cyrotor.centalinemacau.R

class SaleActivityCellHolder(itemView: View, support: CellCallbacks) :
    CellViewHolder(itemView, support) {

    private val time: AppCompatTextView = itemView.findViewById(R.id.time)
    private val title: AppCompatTextView = itemView.findViewById(R.id.title)
    private val content: AppCompatTextView = itemView.findViewById(R.id.content)
    private val share: AppCompatTextView = itemView.findViewById(R.id.share)

    init {
        // Only the share view gets a listener, not the whole row. The position is read when the
        // click happens, so it matches the row bound at that moment.
        share.setOnDebouncedClickListener {
            support.dispatchPositionSelected(absoluteAdapterPosition)
        }
    }

    override fun bind2(
        cell: Cell, payloads: List<Any>
    ) {
        super.bind2(cell, payloads)

        if (cell !is SaleActivityCell) return

        val activity = cell.coupon

        title.text = activity.title
        content.text = activity.description
        // Uses the same label, colon and toDateOnly format as the coupon row, here applied to
        // expireTime.
        time.text = time.context.getString(R.string.expiration_time).plus(":")
            .plus(activity.expireTime.toDateOnly())
    }
}
