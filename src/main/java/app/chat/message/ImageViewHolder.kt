/*
 * Binds an image message row: the sender's name and avatar, then a thumbnail sized from the
 * attachment's dimensions and loaded through the shared image loader. Taps and long presses on the
 * picture are forwarded through CellCallbacks with action codes 0 and 2 and the current adapter
 * position.
 */
package app.chat.message

import com.cyrotor.centalinemacau.R

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import app.util.dpToPx
import app.util.setOnDebouncedClickListener
import app.util.sizeImageView
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment

class ImageViewHolder(itemView: View, support: CellCallbacks) :
    CellViewHolder(itemView, support) {

    private val pictureView = itemView.findViewById<AppCompatImageView>(R.id.picture)
    private val avatarView = itemView.findViewById<AppCompatImageView>(R.id.item_avatar)
    private val nameView = itemView.findViewById<AppCompatTextView>(R.id.item_name)

    init {
        pictureView.setOnDebouncedClickListener {
            support.dispatchViewClick(it, bindingAdapterPosition, 0)
        }
        pictureView.setOnLongClickListener {
            support.dispatchViewClick(it, bindingAdapterPosition, 2)
            return@setOnLongClickListener true
        }
    }

    override fun bind2(cell: Cell, payloads: List<Any>) {
        super.bind2(cell, payloads)
        if (cell !is ImageMessageItem) return
        cell.bindNameAndAvatar(avatarView, support.imageLoader, nameView)
        val imageAttachment = cell.message.attachment
        if (imageAttachment is ImageAttachment) {
            // If either dimension is unknown (zero), the picture falls back to a 120dp square;
            // otherwise sizing is handed to sizeImageView.
            if (imageAttachment.width == 0 || imageAttachment.height == 0) {
                pictureView.layoutParams.width = dpToPx(120f)
                pictureView.layoutParams.height = dpToPx(120f)
            } else {
                sizeImageView(pictureView, imageAttachment)
            }
            // No thumbnail is requested when the callbacks supply no image loader.
            support.imageLoader?.load(pictureView, imageAttachment.thumbUrl)
        }
    }
}
