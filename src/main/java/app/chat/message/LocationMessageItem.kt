package app.chat.message

import android.view.View
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import app.chat3.ImMessageCell
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.netease.nimlib.sdk.msg.model.IMMessage

class LocationMessageItem(val message: IMMessage) : ImMessageCell {

    override val viewType: Int
        get() = R.layout.layout_location_message_item

    /**
     * Uses the message's string form as the list item id.
     */
    override val itemId: String
        get() = message.toString()

    override fun createViewHolder(itemView: View, support: CellCallbacks): CellViewHolder =
        LocationViewHolder(itemView, support)

    override val time: Long
        get() = message.time

    override val uuid: String
        get() = message.uuid

    override val imMessage: IMMessage
        get() = message

    /**
     * Empty on purpose; status changes leave this cell unchanged.
     */
    override fun updateStatus(msgStatusEnum: MsgStatusEnum) {
    }
}
