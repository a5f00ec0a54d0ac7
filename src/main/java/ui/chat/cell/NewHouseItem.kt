/*
 * Wraps one IMMessage as a chat list cell with the new-house layout, takes its keys from the
 * message and builds a NewHouseHolder for its view.
 */
package ui.chat.cell

import android.view.View
import com.cyrotor.centalinemacau.R
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import app.chat3.ImMessageCell
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.netease.nimlib.sdk.msg.model.IMMessage

class NewHouseItem(override val message: IMMessage) : ImMessageCell {

    override val itemId: String get() {
        return message.toString()
    }

    override val contentKey: String get() {
        return message.uuid
    }

    /**
     * Messages with equal times share this id; contentKey relies on the uuid instead.
     */
    override val id: Long
        get() = message.time

    override val viewType: Int
        get() = R.layout.chat_item_new_house


    fun getImMessage(): IMMessage {
        return message
    }

    override fun setStatus(msgStatusEnum: MsgStatusEnum) {

    }

    override fun createViewHolder(itemView: View, support: CellCallbacks): CellViewHolder {
        return NewHouseHolder(itemView, support)
    }

}
