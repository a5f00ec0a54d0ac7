/*
 * Wraps an audio IMMessage as a chat list cell that AudioViewHolder draws from the audio layout.
 * The cell carries a mutable play state beside the message. Its id is the message time and its
 * content key is the message uuid.
 */
package app.chat.message

import com.cyrotor.centalinemacau.R

import android.view.View
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import app.chat3.ImMessageCell
import app.chat3.PlayState
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.netease.nimlib.sdk.msg.model.IMMessage

class AudioMessageItem(
    override val message: IMMessage,
    var audioStatus: PlayState = PlayState.NotPlayed,
) : ImMessageCell {

    /**
     * Joins the message's string form with the play state, so changing audioStatus gives the same
     * message a different item id.
     */
    override val itemId: String
        get() = "" + message + audioStatus

    override val viewType: Int
        get() = R.layout.layout_audio_message_item

    override fun createViewHolder(itemView: View, support: CellCallbacks): CellViewHolder =
        AudioViewHolder(itemView, support)

    override val id: Long
        get() = message.time

    override val contentKey: String
        get() = message.uuid

    val imMessage: IMMessage
        get() = message

    override fun setStatus(msgStatusEnum: MsgStatusEnum) {
    }
}
