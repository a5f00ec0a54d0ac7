/*
 * Shows one gallery image in a zoomable PhotoView. A tap reports the position through
 * dispatchPositionSelected and a long press through dispatchIndexSelected. Both pass the adapter
 * position, which in the looping PhotoGalleryAdapter can exceed the photo count because it is not
 * reduced modulo that count.
 */
package app.photo.cell

import android.view.View
import com.github.chrisbanes.photoview.PhotoView
import app.adapter.CellCallbacks
import app.util.setOnDebouncedClickListener
import com.cyrotor.centalinemacau.R

class PhotoViewHolder(itemView: View, support: CellCallbacks) : BaseCellHolder(itemView, support) {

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
            holder: PhotoViewHolder,
            it: View
        ): Boolean {
            support.dispatchIndexSelected(holder.bindingAdapterPosition)
            // Returning true consumes the long press, so no click fires after it.
            return true
        }
    }

    /**
     * The text is an image URL and loads with the shared placeholder; nothing loads without an
     * imageLoader.
     */
    override fun bindText(text: String) {
        support.imageLoader?.loadImage(photo, text,
            R.drawable.icon_please_wait, R.drawable.icon_please_wait)
    }
}
