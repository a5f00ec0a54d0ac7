/*
 * Wraps one IMMessage as a list cell whose layout is item_message_new_house and whose view holder
 * is NewHouseViewHolder, which casts the attachment to IMNewHouseAttachment.
 */
package ui.chat.cell

import android.view.View
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import app.chat3.ImMessageCell
import com.cyrotor.centalinemacau.R
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.netease.nimlib.sdk.msg.model.IMMessage

class NewHouseMessageItem(override val message: IMMessage) : ImMessageCell {

    /**
     * Uses the message timestamp, so two messages with the same time share an id, while contentKey
     * uses the uuid.
     */
    override val id: Long
        get() = message.time

    // item layout resource
    override val viewType: Int
        get() = R.layout.item_message_new_house

    override fun createViewHolder(itemView: View, support: CellCallbacks): CellViewHolder {
        return NewHouseViewHolder(itemView, support)
    }

    override val contentKey: String
        get() = message.uuid

    override fun setStatus(msgStatusEnum: MsgStatusEnum) {
        message.status = msgStatusEnum
    }

    override val itemId: String
        get() = message.toString()

    val imMessage: IMMessage
        get() = message

}
