/*
 * Wraps one IMMessage as a list cell for the tip layout, giving the adapter its id, view type and
 * content key and building a TipMessageViewHolder to show it. setStatus only changes the wrapped
 * message, and the tip holder never reads the status.
 */
package chat.bubble

import android.view.View
import androidx.annotation.LayoutRes
import com.cyrotor.centalinemacau.R
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import app.chat3.ImMessageCell
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import app.util.getLocalSendTime

class TipMessageCell(
    override val message: IMMessage,
) : ImMessageCell {

    /**
     * A local send time of 0 or below falls back to message.time.
     */
    override val id: Long get() =
        if (message.getLocalSendTime() > 0) message.getLocalSendTime() else message.time


    @get:LayoutRes
    override val viewType: Int get() {
        return R.layout.item_chat_tip
    }

    override val contentKey: String get() {
        return message.uuid
    }

    override fun createViewHolder(itemView: View, support: CellCallbacks): CellViewHolder =
        TipMessageViewHolder(itemView, support)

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
