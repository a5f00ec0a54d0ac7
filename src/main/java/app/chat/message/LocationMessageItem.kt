/*
 * Wraps a location IMMessage as a chat list cell that LocationViewHolder draws from the location
 * layout. It is keyed by message time and uuid, and the message's string form serves as its item
 * id.
 */
package app.chat.message

import com.cyrotor.centalinemacau.R

import android.view.View
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import app.chat3.ImMessageCell
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.netease.nimlib.sdk.msg.model.IMMessage

class LocationMessageItem(override val message: IMMessage) : ImMessageCell {

    override val viewType: Int
        get() = R.layout.layout_location_message_item

    override val itemId: String
        get() = message.toString()

    override fun createViewHolder(itemView: View, support: CellCallbacks): CellViewHolder =
        LocationViewHolder(itemView, support)

    override val id: Long
        get() = message.time

    override val contentKey: String
        get() = message.uuid

    val imMessage: IMMessage
        get() = message

    override fun setStatus(msgStatusEnum: MsgStatusEnum) {
    }
}
