/*
 * Wraps an IMMessage as a chat list cell that uses the item_chat_ime360 layout and an
 * Ime360ViewHolder, so its identity and status come straight from the message.
 */
package ui.chat.cell

import android.view.View
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import app.chat3.ImMessageCell
import com.cyrotor.centalinemacau.R
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.netease.nimlib.sdk.msg.model.IMMessage

class Ime360MessageItem(override val message: IMMessage) : ImMessageCell {
    /**
     * The id is the message timestamp, so two messages with the same time get the same id.
     */
    override val id get() = message.time
    override fun createViewHolder(itemView: View, support: CellCallbacks,): CellViewHolder = Ime360ViewHolder(itemView, support)
    override fun setStatus(msgStatusEnum: MsgStatusEnum) = message.setStatus(msgStatusEnum)
    override val viewType get() = R.layout.item_chat_ime360
    override val contentKey: String get() = message.uuid
    override val itemId: String get() = message.toString()
    val iMMessage: IMMessage get() = message
}
