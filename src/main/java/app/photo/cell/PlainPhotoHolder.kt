/*
 * Shows one gallery image in a plain, non-zoomable image view from item_detail_pic. A tap sends
 * the adapter position to dispatchPositionSelected and a long press sends it to
 * dispatchIndexSelected. That position is not wrapped to the photo count, so it can be larger than
 * the list when the gallery loops.
 */
package app.photo.cell

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import app.adapter.CellCallbacks
import app.util.setOnDebouncedClickListener
import com.cyrotor.centalinemacau.R

class PlainPhotoHolder(itemView: View, support: CellCallbacks) : BaseCellHolder(itemView, support) {

    private val photo: AppCompatImageView = itemView.findViewById(R.id.icon)

    init {
        itemView.setOnDebouncedClickListener {
            support.dispatchPositionSelected(bindingAdapterPosition)
        }
        itemView.setOnLongClickListener{
            handleLongClick(support, this, it)
        }
    }

    companion object {
        private fun handleLongClick(
            support: CellCallbacks,
            holder: PlainPhotoHolder,
            it: View
        ): Boolean {
            support.dispatchIndexSelected(holder.bindingAdapterPosition)
            // Consuming the long press keeps the click listener from also firing.
            return true
        }
    }

    /**
     * Treats the bound text as an image URL.
     */
    override fun bindText(text: String) {
        support.imageLoader?.loadImage(photo, text,
            R.drawable.icon_please_wait, R.drawable.icon_please_wait)
    }
}
