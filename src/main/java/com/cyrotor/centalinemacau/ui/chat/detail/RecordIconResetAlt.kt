/*
 * Resets the chat input row: calls setGone on the audio record button, then restores the record,
 * picture and photograph icons to their default drawables, without scrolling.
 */
package com.cyrotor.centalinemacau.ui.chat.detail

import com.cyrotor.centalinemacau.R
import app.util.setGone

class  RecordIconResetAlt(private val activity: ChatActivity) : () -> Unit {
    override fun invoke() = activity.binding.audioRecordButton.setGone().run {
        activity.binding.run {
            recordIcon.setImageResource(R.drawable.im_icon_keyboard)
            pictureIcon.setImageResource(R.drawable.im_icon_picture)
            photographIcon.setImageResource(R.drawable.im_icon_photograph)
        }
    }
}
