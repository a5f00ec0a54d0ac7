/*
 * Wraps one IMMessage as a chat list cell whose keys come from the message and whose holder is an
 * EstateBookHouseHolder.
 */
package ui.chat.cell

import android.view.View
import com.cyrotor.centalinemacau.R
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import app.chat3.ImMessageCell
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.netease.nimlib.sdk.msg.model.IMMessage

class EstateBookHouseItem(override val message: IMMessage) : ImMessageCell {
    override val itemId: String get() {
        return message.toString()
    }

    override val contentKey: String get() {
        return message.uuid
    }

    /**
     * The id is the message time, so messages with equal times share an id; contentKey uses the
     * uuid instead.
     */
    override val id: Long
        get() = message.time

    override val viewType: Int
        get() = R.layout.chat_item_estate_book_house


    fun getImMessage(): IMMessage {
        return message
    }

    override fun setStatus(msgStatusEnum: MsgStatusEnum) {

    }

    override fun createViewHolder(itemView: View, support: CellCallbacks): CellViewHolder {
        return EstateBookHouseHolder(itemView, support)
    }

}
