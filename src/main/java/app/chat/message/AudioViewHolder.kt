/*
 * Renders an audio message row: the sender's name and avatar, the duration in seconds, and a frame
 * animation that runs while the cell's play state is Playing. Taps and long presses on the bubble
 * are forwarded through CellCallbacks with action codes 0 and 2, together with the current adapter
 * position. A rebind that carries the play-status payload only starts or stops the animation,
 * while a full bind also sets the name, avatar and duration.
 */
package app.chat.message

import com.cyrotor.centalinemacau.R

import android.annotation.SuppressLint
import android.graphics.drawable.AnimationDrawable
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import app.chat3.PlayState
import app.util.setOnDebouncedClickListener
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment

class AudioViewHolder(itemView: View, support: CellCallbacks) :
    CellViewHolder(itemView, support) {

    private val audioContainer =
        itemView.findViewById<LinearLayoutCompat>(R.id.audio_container)
    private val avatarView = itemView.findViewById<AppCompatImageView>(R.id.item_avatar)
    private val nameView = itemView.findViewById<AppCompatTextView>(R.id.item_name)
    private val durationView = itemView.findViewById<AppCompatTextView>(R.id.content)
    private val audioIconView = itemView.findViewById<AppCompatImageView>(R.id.audio_playing)


    init {
        audioContainer.setOnDebouncedClickListener {
            support.dispatchViewClick(it, bindingAdapterPosition, 0)
        }
        audioContainer.setOnLongClickListener {
            support.dispatchViewClick(it, bindingAdapterPosition, 2)
            true
        }
    }

    @SuppressLint("SetTextI18n")
    override fun bind2(cell: Cell, payloads: List<Any>) {
        super.bind2(cell, payloads)
        if (cell !is AudioMessageItem) return
        val audioAttachment = cell.message.attachment
        // A play-state-only update skips the name, avatar and duration, so those views keep
        // whatever the last full bind set.
        if (payloads.isNotEmpty() && payloads.contains("NOTIFY_AUDIO_PLAY_STATUS")) {
            updateAudioPlayback(cell, audioAttachment)
            return
        }

        cell.bindNameAndAvatar(avatarView, support.imageLoader, nameView)
        updateAudioPlayback(cell, audioAttachment) {
            // Integer division drops the fraction: a duration of 4500 shows as 4''.
            durationView.text = "${it / 1000}''"
        }
    }

    fun updateAudioPlayback(
        item: AudioMessageItem,
        attachment: MsgAttachment?,
        durationCallback: (Long) -> Unit = {}
    ) {
        if (attachment is AudioAttachment) {
            // The icon's drawable must be an AnimationDrawable, otherwise this cast throws.
            // Attachments that are not audio skip both the animation and the duration callback.
            val frameAnim = audioIconView.drawable as AnimationDrawable
            if (item.audioStatus == PlayState.Playing) {
                frameAnim.start()
            } else {
                frameAnim.stop()
            }
            durationCallback.invoke(attachment.duration)
        }
    }
}
