/*
 * Binds one SchoolListCell by loading its picture and filling two text fields. A tap anywhere on
 * the row reports the row's position through dispatchPositionSelected, which SchoolListGroupHolder
 * forwards to its outer callbacks with tag 1.
 */
package app.ui.building

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import app.util.setOnDebouncedClickListener
import com.cyrotor.centalinemacau.R
import com.google.android.material.imageview.ShapeableImageView

class SchoolListHolder(
    itemView: View,
    callbacks: CellCallbacks,
) : CellViewHolder(itemView, callbacks) {
    private val image: ShapeableImageView
    private val nameView: AppCompatTextView
    private val areaView: AppCompatTextView

    init {
        image = itemView.findViewById(com.cyrotor.centalinemacau.R.id.image)
        nameView = itemView.findViewById(R.id.name)
        areaView = itemView.findViewById(R.id.area)
        itemView.setOnDebouncedClickListener {
            // Reading the position at tap time keeps it current after the inner list is
            // resubmitted.
            callbacks.dispatchPositionSelected(absoluteAdapterPosition)
        }
    }

    override fun bind2(cell: Cell, payloads: List<Any>) {
        (cell as? SchoolListCell)?.run {
            // If support has no imageLoader, no image is loaded. The same placeholder drawable is
            // passed for both drawable arguments.
            support.imageLoader?.loadImage(image, homeTab.pictrueUrl, R.drawable.estate_detail_place_holder, R.drawable.estate_detail_place_holder)
            nameView.text = homeTab.subtype
            areaView.text = homeTab.name
        }
    }
}
