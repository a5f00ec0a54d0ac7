/*
 * Wraps an IM text message as a chat list cell rendered by TextMessageHolder. Its id prefers the
 * local send time, and setStatus writes directly into the wrapped message.
 */
package app.chat.message

import android.view.View
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import app.chat3.ImMessageCell
import app.util.getLocalSendTime
import com.cyrotor.centalinemacau.R
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.netease.nimlib.sdk.msg.model.IMMessage

class TextMessageCell(
    override val message: IMMessage
) : ImMessageCell {
    /**
     * Example: a local send time of 0 or less falls back to message.time, while any positive value
     * is used instead.
     */
    override val id: Long
        get() = if (message.getLocalSendTime() > 0) message.getLocalSendTime() else message.time
    override val viewType: Int
        get() = R.layout.layout_message_holder_text

    override val contentKey: String
        get() = message.uuid

    override val itemId: String
        get() = message.toString()

    val imMessage: IMMessage
        get() = message

    override fun createViewHolder(itemView: View, support: CellCallbacks): CellViewHolder {
        return TextMessageHolder(itemView, support)
    }

    /**
     * This changes the shared IMMessage object itself, so any other holder of the same message
     * sees the new status.
     */
    override fun setStatus(msgStatusEnum: MsgStatusEnum) {
        message.status = msgStatusEnum
    }
}
