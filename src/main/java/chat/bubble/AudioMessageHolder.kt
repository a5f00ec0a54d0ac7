/*
 * Binds a voice-message row, forwarding taps, long presses and retry taps to CellCallbacks with an
 * action code, and filling in the name, avatar, duration and send status. Payload-keyed partial
 * rebinds touch only the play animation or only the send status. The animation follows the item's
 * audioStatus, so a change to that field needs a rebind with the play-status payload before the
 * row shows it.
 */
package chat.bubble

import com.cyrotor.centalinemacau.R

import android.annotation.SuppressLint
import android.graphics.drawable.AnimationDrawable
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import app.chat3.PlayState
import app.util.setOnDebouncedClickListener
import app.util.showSendStatus
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment

class AudioMessageHolder(itemView: View, support: CellCallbacks) :
    CellViewHolder(itemView, support) {
    private val contentView =
        LayoutInflater.from(itemView.context).inflate(R.layout.item_message_status, null)
    private val failView = itemView.findViewById<AppCompatImageView>(R.id.id_error)
    private val audioLayout = itemView.findViewById<LinearLayoutCompat>(R.id.ll_audio)
    private val avatarView = itemView.findViewById<AppCompatImageView>(R.id.id_avatar)
    private val animView = itemView.findViewById<AppCompatImageView>(R.id.anim_audio)
    private val nameView = itemView.findViewById<AppCompatTextView>(R.id.id_name)
    private val durationView = itemView.findViewById<AppCompatTextView>(R.id.id_duration)

    init {
        // The codes passed on are 1 for the error icon, 0 for a tap on the bubble and 2 for a long
        // press. The adapter position is read at click time.
        failView.setOnDebouncedClickListener {
            support.dispatchViewClick(
                it,
                bindingAdapterPosition,
                1
            )
        }
        audioLayout.setOnDebouncedClickListener {
            support.dispatchViewClick(
                it,
                bindingAdapterPosition,
                0
            )
        }
        // Returning true consumes the long press, so no normal click follows it.
        audioLayout.setOnLongClickListener {
            support.dispatchViewClick(
                it,
                bindingAdapterPosition,
                2
            )
            true
        }
    }

    @SuppressLint("SetTextI18n")
    override fun bind2(cell: Cell, payloads: List<Any>) {
        super.bind2(cell, payloads)
        if (cell is AudioMessageItem) {
            val audioAttachment = cell.message.attachment
            // This check comes first, so a payload list that holds both strings refreshes only the
            // animation.
            if (payloads.isNotEmpty() && payloads.contains("NOTIFY_AUDIO_PLAY_STATUS")) {
                updatePlayback(cell, audioAttachment)
                return
            }
            if (payloads.isNotEmpty() && payloads.contains("MESSAGE_SEND_STATUS")) {
                showSendStatus(itemView, cell.message.status)
                return
            }
            cell.bindNameAndAvatar(avatarView, support.imageLoader, nameView)
            // The duration is divided by 1000 with integer division, so a duration of 5300 shows
            // as 5''.
            updatePlayback(cell, audioAttachment) {
                durationView.text = "${it / 1000}''"
            }
            showSendStatus(itemView, cell.message.status)
        }
    }

    private fun updatePlayback(
        cell: AudioMessageItem,
        audioAttachment: MsgAttachment?,
        action: (Long) -> Unit = {}
    ) {
        // 刷新动画
        if (audioAttachment is AudioAttachment) {
            // The cast throws unless the anim_audio drawable is an AnimationDrawable.
            val animationDrawable = animView.drawable as AnimationDrawable
            if (cell.audioStatus == PlayState.Playing) {
                animationDrawable.start()
            } else {
                animationDrawable.stop()
            }
            // The default action does nothing, so payload refreshes leave the duration text alone.
            action(audioAttachment.duration)
        }
    }
}
