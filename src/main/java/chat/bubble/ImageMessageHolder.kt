/*
 * Binds an image-message row. It forwards taps, long presses and error-icon taps to CellCallbacks
 * with codes 0, 2 and 1, then sizes the picture view and loads either the local file or the
 * thumbnail. A send-status payload refreshes only the status and skips the image reload.
 */
package chat.bubble

import com.cyrotor.centalinemacau.R

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import app.util.dpToPx
import app.util.getLocalImagePath
import app.util.setOnDebouncedClickListener
import app.util.showSendStatus
import app.util.sizeImageView
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment

class ImageMessageHolder(itemView: View, support: CellCallbacks) :
    CellViewHolder(itemView, support) {
    private val contentView =
        LayoutInflater.from(itemView.context).inflate(R.layout.item_message_status, null)
    private val failView = itemView.findViewById<AppCompatImageView>(R.id.id_error)
    private val avatarView = itemView.findViewById<AppCompatImageView>(R.id.id_avatar)
    private val pictureView = itemView.findViewById<AppCompatImageView>(R.id.id_message_picture)
    private val nameView = itemView.findViewById<AppCompatTextView>(R.id.id_name)

    init {
        pictureView.setOnDebouncedClickListener {
            support.dispatchViewClick(
                it,
                bindingAdapterPosition,
                0
            )
        }
        // Returning true consumes the long press, so the debounced tap does not fire as well.
        pictureView.setOnLongClickListener {
            support.dispatchViewClick(
                it,
                bindingAdapterPosition,
                2
            )
            true
        }
        failView.setOnDebouncedClickListener {
            support.dispatchViewClick(
                it,
                bindingAdapterPosition,
                1
            )
        }
    }

    override fun bind2(cell: Cell, payloads: List<Any>) {
        super.bind2(cell, payloads)
        if (cell is ImageMessageItem) {
            if (payloads.isNotEmpty() && payloads.contains("MESSAGE_SEND_STATUS")) {
                showSendStatus(itemView, cell.message.status)
                return
            }
            cell.bindNameAndAvatar(avatarView, support.imageLoader, nameView)
            val imageAttachment = cell.message.attachment
            // A null or empty path selects the thumbnail URL below.
            val path: String? = cell.message.getLocalImagePath()
            if (imageAttachment is ImageAttachment) {
                // A width or height of 0 means the size is unknown, so the view falls back to a
                // fixed 120dp square instead of calling sizeImageView.
                if (imageAttachment.width != 0 && imageAttachment.height != 0) {
                    sizeImageView(pictureView, imageAttachment)
                } else {
                    pictureView.layoutParams.width = dpToPx(120f)
                    pictureView.layoutParams.height = dpToPx(120f)
                }
                // Nothing loads when no imageLoader is set. When a local path is present, it takes
                // priority over the remote thumbnail.
                support.imageLoader?.load(
                    pictureView,
                    if (path.isNullOrEmpty()) imageAttachment.thumbUrl else path
                )
            }
            // This runs even when the attachment is not an ImageAttachment, in which case the
            // picture view is left as it was.
            showSendStatus(itemView, cell.message.status)
        }
    }
}
