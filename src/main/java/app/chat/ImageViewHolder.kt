/*
 * Shows a chat image in a PhotoView and reports taps to the shared callbacks by binding-adapter
 * position.
 */
package app.chat

import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import app.util.setOnDebouncedClickListener
import com.cyrotor.centalinemacau.R
import com.github.chrisbanes.photoview.PhotoView
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment

class ImageViewHolder(itemView: View, support: CellCallbacks) : CellViewHolder(itemView, support) {

    private val photoView: PhotoView = itemView.findViewById(R.id.image)

    init {
        itemView.setOnDebouncedClickListener {
            support.dispatchPositionSelected(bindingAdapterPosition)
        }
    }

    override fun bind2(cell: Cell, payloads: List<Any>) {
        super.bind2(cell, payloads)
        if (cell is ImageCell) {
            // Only an image attachment is loaded, from its url, and only when the callbacks carry
            // an image loader; this call leaves the view untouched for any other attachment.
            when (val attachment = cell.imageMessage.attachment) {
                is ImageAttachment -> {
                    support.imageLoader?.load(photoView, attachment.url)
                }
            }
        }
    }
}
