/*
 * Wraps one IM message as a list cell: a layout-based view type, a time-based id, a string-based
 * content key, and status changes written straight onto the wrapped message.
 */
package ui.chat.cell

import android.view.View
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import app.chat3.ImMessageCell
import com.cyrotor.centalinemacau.R
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.netease.nimlib.sdk.msg.model.IMMessage

class MessageItem(override val message: IMMessage) : ImMessageCell {

    override val viewType: Int get() = R.layout.item_holder_message
    /**
     * Messages with equal time values share an id.
     */
    override val id: Long get() = message.time

    override fun createViewHolder(itemView: View, support: CellCallbacks): CellViewHolder {
        return SaleRentViewHolder(itemView, support)
    }

    override fun setStatus(msgStatusEnum: MsgStatusEnum) {
        // This mutates the message object itself, so the change shows through every reference to
        // it.
        message.status = msgStatusEnum
    }

    val uuid: String get() = message.uuid

    override val contentKey: String get() = message.toString()

    val iMMessage: IMMessage get() = message

}
