/*
 * Binds a video message row by showing the sender's avatar and name, sizing the thumbnail view and
 * loading the thumbnail image. A tap on the picture is dispatched with code 0 and a long press
 * with code 2, each with the position read at event time. Sizing happens before the image load is
 * requested, so the view already has its final dimensions when the load starts.
 */
package app.chat.message

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import app.util.dpToPx
import app.util.setOnDebouncedClickListener
import app.util.sizeVideoView
import com.cyrotor.centalinemacau.R
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment

class VideoMessageHolder(itemView: View, support: CellCallbacks) :
    CellViewHolder(itemView, support) {

    private val pictureView = itemView.findViewById<AppCompatImageView>(R.id.aiv_picture)
    private val avatarView = itemView.findViewById<AppCompatImageView>(R.id.avatar)
    private val nameView = itemView.findViewById<AppCompatTextView>(R.id.name_without_tag)

    init {
        pictureView.setOnDebouncedClickListener(
            click = PictureClickListener(support, this@VideoMessageHolder)
        )
        // Returning true consumes the long press, so the normal click listener does not also fire
        // for it.
        pictureView.setOnLongClickListener { view ->
            support.dispatchViewClick(
                view, bindingAdapterPosition, 2
            )
            true
        }
    }

    private class PictureClickListener(
        private val support: CellCallbacks, private val holder: VideoMessageHolder
    ) : Function1<View, Unit> {
        override fun invoke(p1: View) {
            support.dispatchViewClick(p1, holder.bindingAdapterPosition, 0)
        }
    }

    override fun bind2(cell: Cell, payloads: List<Any>) {
        super.bind2(cell, payloads)

        if (cell is VideoMessageCell) {

            cell.bindNameAndAvatar(
                avatarView, support.imageLoader, nameView
            )

            val attachment = cell.message.attachment
            // For any other attachment type the picture view is neither resized nor loaded, so it
            // keeps its previous state.
            if (attachment is VideoAttachment) {
                pictureView.apply {
                    // If either dimension is 0, the aspect ratio cannot be computed, so a fixed
                    // 120dp square is used; otherwise sizeVideoView sizes the view from the
                    // attachment.
                    if (attachment.width == 0 || attachment.height == 0) {
                        layoutParams.width = 120f.dpToPx()
                        layoutParams.height = 120f.dpToPx()
                    } else {
                        sizeVideoView(this, attachment)
                    }
                }
                // This is skipped when imageLoader is null; the thumbnail URL is passed without
                // any placeholder arguments.
                support.imageLoader?.loadImage(pictureView, attachment.thumbUrl)
            }
        }
    }
}
