/*
 * Wraps one IMMessage as a list cell for the text bubble layout, giving the adapter its id, view
 * type and content key and building a TextMessageViewHolder to show it. setStatus changes only the
 * wrapped message, which that holder reads on its next bind.
 */
package chat.bubble

import android.view.View
import androidx.annotation.LayoutRes
import com.cyrotor.centalinemacau.R
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import app.chat3.ImMessageCell
import app.util.getLocalSendTime
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.netease.nimlib.sdk.msg.model.IMMessage

class TextMessageCell(
    override val message: IMMessage,
) : ImMessageCell {

    /**
     * A local send time of 0 or below falls back to message.time.
     */
    override val id: Long get() =
        if (message.getLocalSendTime() > 0) message.getLocalSendTime() else message.time


    @get:LayoutRes
    override val viewType: Int get() {
        return R.layout.item_chat_message_text
    }

    override val contentKey: String get() {
        return message.uuid
    }

    override fun createViewHolder(itemView: View, support: CellCallbacks): CellViewHolder =
        TextMessageViewHolder(itemView, support)

    /**
     * 仅做本地的状态更新
     * */
    override fun setStatus(msgStatusEnum: MsgStatusEnum) {
        message.status = msgStatusEnum
    }

    override val itemId: String get() {
        return message.toString()
    }

    fun getImMessage(): IMMessage = message
}
