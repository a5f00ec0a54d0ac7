/*
 * Binds an image bubble row by filling the name and avatar, sizing and loading the picture for a
 * video attachment, and showing the send status. Taps and long presses on the picture go back
 * through the CellCallbacks with the bindingAdapterPosition and an action code, 0 for a tap and 2
 * for a long press. A bind whose payloads hold the send-status marker refreshes only the status.
 */
package chat.bubble

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.cyrotor.centalinemacau.R
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import app.util.dpToPx
import app.util.getLocalVideoPath
import app.util.setOnDebouncedClickListener
import app.util.showSendStatus
import app.util.sizeVideoView
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment

class ImageMessageViewHolder(
    itemView: View,
    support: CellCallbacks
) : CellViewHolder(itemView, support) {

    private val name: AppCompatTextView = itemView.findViewById(R.id.nameText)

    private val aivPicture: AppCompatImageView = itemView.findViewById(R.id.pictureView)

    private val aivAvatar: AppCompatImageView = itemView.findViewById(R.id.avatarView)

    init {
        aivPicture.setOnDebouncedClickListener{
            support.dispatchViewClick(it, bindingAdapterPosition, 0)
        }
        // Returning true marks the long press as handled.
        aivPicture.setOnLongClickListener { v ->
            support.dispatchViewClick(v, bindingAdapterPosition, 2)
            true
        }
    }

    override fun bind(cell: Cell, payloads: List<Any>) {
        super.bind(cell, payloads)
        when (cell) {
            is ImageMessageCell -> {

                // A partial rebind carrying this marker refreshes just the send status and
                // returns, leaving the name, avatar and picture as they were.
                if (payloads.isNotEmpty() && payloads.contains("MESSAGE_SEND_STATUS")) {
                    showSendStatus(itemView, cell.message.status)
                    return
                }

                cell.bindNameAndAvatar(aivAvatar,support.imageLoader,name)

                val attachment = cell.message.attachment
                // When the local path is null or empty, the load below uses the attachment's
                // thumbnail URL instead.
                val str = cell.message.getLocalVideoPath()?.orEmpty()
                when (attachment) {
                    is VideoAttachment -> {
                        // A width or height of 0 means the size is unknown, so the picture falls
                        // back to a fixed 120 dp square.
                        if (attachment.width != 0 && attachment.height != 0) {
                            sizeVideoView(aivPicture, attachment)
                        } else {
                            aivPicture.layoutParams.width = 120f.dpToPx()
                            aivPicture.layoutParams.height = 120f.dpToPx()
                        }
                        // With no imageLoader this call is skipped and the picture keeps whatever
                        // it showed before.
                        support.imageLoader?.load(
                            aivPicture, if (str.isNullOrEmpty()) {
                                attachment.getThumbUrl()
                            } else str
                        )
                    }
                }

                // 发送状态
                showSendStatus(itemView, cell.message.status)
            }
        }
    }
}
