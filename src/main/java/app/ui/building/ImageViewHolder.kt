/*
 * Binds a BannerCell to a single image and reports a tap anywhere on the row as a selection of its
 * position.
 */
package app.ui.building

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import app.util.setOnDebouncedClickListener
import com.cyrotor.centalinemacau.R
class ImageViewHolder(
    itemView: View,
    support: CellCallbacks
) : CellViewHolder(itemView, support) {

    private val image: AppCompatImageView = itemView.findViewById(R.id.image)

    init {
        itemView.setOnDebouncedClickListener {
            support.dispatchPositionSelected(absoluteAdapterPosition)
        }
    }

    override fun bind(cell: Cell, payloads: List<Any>) {
        if (cell !is BannerCell) return
        // Cells other than BannerCell leave the image as it was. When support has no image loader,
        // nothing is loaded. The banner placeholder drawable is passed for both drawable
        // arguments.
        support.imageLoader?.load(image, cell.url, R.drawable.banner_image_placeholder, R.drawable.banner_image_placeholder)
    }
}
