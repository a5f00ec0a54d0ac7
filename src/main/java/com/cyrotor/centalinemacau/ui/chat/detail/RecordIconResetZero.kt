/*
 * Does the same reset as RecordIconResetAlt, calling setGone on the record button and restoring
 * the default record, picture and photograph icons, then scrolls the chat to its latest message.
 */
package com.cyrotor.centalinemacau.ui.chat.detail

import com.cyrotor.centalinemacau.R
import app.util.setGone

class  RecordIconResetZero(private val activity: ChatActivity) : () -> Unit {
    override fun invoke() = activity.binding.audioRecordButton.setGone().run {
        activity.binding.run {
            recordIcon.setImageResource(R.drawable.im_icon_keyboard)
            pictureIcon.setImageResource(R.drawable.im_icon_picture)
            photographIcon.setImageResource(R.drawable.im_icon_photograph)
        }
        activity.scrollToLatestMessage()
    }
}
