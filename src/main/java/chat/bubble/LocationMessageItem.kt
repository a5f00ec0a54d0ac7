/*
 * Wraps a location IMMessage as a list cell whose status changes are written onto the message
 * itself, and builds a LocationMessageHolder for its layout.
 */
package chat.bubble

import com.cyrotor.centalinemacau.R

import android.view.View
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import app.chat3.ImMessageCell
import app.util.getLocalSendTime
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.netease.nimlib.sdk.msg.model.IMMessage

class LocationMessageItem(override val message: IMMessage) : ImMessageCell {
    /**
     * Prefers the local send time when it is above zero, and otherwise uses the message time.
     */
    override val id: Long
        get() = if (message.getLocalSendTime() > 0L) message.getLocalSendTime() else message.time

    override val contentKey: String
        get() = message.uuid

    override val viewType: Int
        get() = R.layout.item_message_location

    /**
     * Built from message.toString() alone, so it changes only when that string does.
     */
    override val itemId: String
        get() = message.toString()

    override fun setStatus(msgStatusEnum: MsgStatusEnum) {
        message.status = msgStatusEnum
    }

    override fun createViewHolder(itemView: View, support: CellCallbacks): CellViewHolder {
        return LocationMessageHolder(itemView, support)
    }
}
