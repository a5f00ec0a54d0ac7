/*
 * Wraps an IMMessage with an audio attachment as a list cell. It also carries the mutable play
 * state that the holder reads to start or stop the animation.
 */
package chat.bubble

import com.cyrotor.centalinemacau.R

import android.view.View
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import app.chat3.ImMessageCell
import app.chat3.PlayState
import app.util.getLocalSendTime
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.netease.nimlib.sdk.msg.model.IMMessage

class AudioMessageItem(
    override val message: IMMessage,
    var audioStatus: PlayState = PlayState.NotPlayed
) : ImMessageCell {
    /**
     * Prefers the local send time when it is above zero, and otherwise falls back to the message's
     * own time.
     */
    override val id: Long
        get() = if (message.getLocalSendTime() > 0L) message.getLocalSendTime() else message.time

    override val contentKey: String
        get() = message.uuid

    override val viewType: Int
        get() = R.layout.item_message_audio

    /**
     * Appends audioStatus, so changing the play state yields a different itemId for the same
     * message.
     */
    override val itemId: String
        get() = message.toString() + audioStatus

    override fun setStatus(msgStatusEnum: MsgStatusEnum) {
        // Send status is not applied to audio messages
    }

    override fun createViewHolder(itemView: View, support: CellCallbacks): CellViewHolder {
        return AudioMessageHolder(itemView, support)
    }
}
