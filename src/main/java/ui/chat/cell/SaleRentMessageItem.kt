/*
 * Wraps an IMMessage as a chat list cell drawn with the item_chat_rent_message layout.
 * createViewHolder builds an EstateBookViewHolder for it, and status changes are written back into
 * the message.
 */
package ui.chat.cell

import android.view.View
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import app.chat3.ImMessageCell
import com.cyrotor.centalinemacau.R
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.netease.nimlib.sdk.msg.model.IMMessage

class SaleRentMessageItem(override val message: IMMessage) : ImMessageCell {
    override val id get() = message.time
    override fun createViewHolder(
        itemView: View,
        support: CellCallbacks,
    ): CellViewHolder = EstateBookViewHolder(itemView, support)

    override fun setStatus(msgStatusEnum: MsgStatusEnum) = message.setStatus(msgStatusEnum)
    override val viewType get() = R.layout.item_chat_rent_message
    /**
     * contentKey uses the message uuid, while itemId uses the message's toString output.
     */
    override val contentKey: String get() = message.uuid
    override val itemId: String get() = message.toString()
    val iMMessage: IMMessage get() = message
}
