/*
 * Shows one gallery image in a zoomable PhotoView; PhotoGalleryAdapter uses it when watermarking
 * is off. Taps and long presses report the holder's adapter position through
 * dispatchPositionSelected and dispatchIndexSelected. In a looping gallery that position is not
 * wrapped to the photo count.
 */
package app.photo.cell

import android.view.View
import com.github.chrisbanes.photoview.PhotoView
import app.adapter.CellCallbacks
import app.util.setOnDebouncedClickListener
import com.cyrotor.centalinemacau.R

class ZoomPhotoHolder(itemView: View, support: CellCallbacks) : BaseCellHolder(itemView, support) {

    private val photo: PhotoView = itemView.findViewById(R.id.icon)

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
            holder: ZoomPhotoHolder,
            it: View
        ): Boolean {
            support.dispatchIndexSelected(holder.bindingAdapterPosition)
            // True marks the long press as handled, so no click follows it.
            return true
        }
    }

    override fun bindText(text: String) {
        // Calls the loader's load method, not the loadImage that PhotoViewHolder uses.
        support.imageLoader?.load(photo, text,
            R.drawable.icon_please_wait, R.drawable.icon_please_wait)
    }
}
