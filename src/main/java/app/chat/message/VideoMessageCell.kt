/*
 * Wraps an IM video message as a chat list cell rendered by VideoMessageHolder, keyed by its uuid,
 * and lets the holder fill in the sender's avatar and name.
 */
package app.chat.message

import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import app.chat3.ImMessageCell
import image.ImageLoader
import com.cyrotor.centalinemacau.R
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.netease.nimlib.sdk.msg.model.IMMessage

class VideoMessageCell(override val message: IMMessage) : ImMessageCell {
    /**
     * Unlike TextMessageCell, the id ignores the local send time and uses message.time directly.
     */
    override val id: Long
        get() = message.time
    override val viewType: Int
        get() = R.layout.layout_message_holder_av
    override val contentKey: String
        get() = message.uuid

    override val itemId: String
        get() = message.toString()

    val imMessage: IMMessage
        get() = message

    override fun createViewHolder(itemView: View, support: CellCallbacks): CellViewHolder {
        return VideoMessageHolder(itemView, support)
    }

    /**
     * Status updates are ignored, so the wrapped message keeps whatever status it already had.
     */
    override fun setStatus(msgStatusEnum: MsgStatusEnum) {
        // do nothing.
    }

    /**
     * Forwards to bindNameAndAvatar with the same arguments; the holder calls bindNameAndAvatar
     * directly rather than this method.
     */
    fun bindAvatarAndName(
        avatarView: ImageView, imageLoader: ImageLoader?, nameView: AppCompatTextView
    ) {
        bindNameAndAvatar(avatarView, imageLoader, nameView)
    }
}
