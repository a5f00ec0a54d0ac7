/*
 * Updates the chat input icons for a binding trigger, keyed on the id of the view that fired it.
 * Each handled branch calls setGone on the audio record button, sets all three icons, then scrolls
 * to the latest message. A null trigger does nothing.
 */
package com.cyrotor.centalinemacau.ui.chat.detail

import com.cyrotor.centalinemacau.R
import ec.BindingTrigger
import app.util.setGone

class RecordIconSwitcher(private val activity: ChatActivity) : (BindingTrigger?) -> Unit {

    override fun invoke(trigger: BindingTrigger?) {
        trigger?.run {
            // Only the record and input view ids are handled, and any other id leaves the icons
            // alone without scrolling. Record marks the record icon selected, while input marks
            // the picture icon selected and shows the keyboard drawable on the record icon.
            when (bindingTriggerViewId) {
                R.id.im_tv_record -> {
                    activity.binding.audioRecordButton.setGone().run {
                        activity.binding.run {
                            recordIcon.setImageResource(R.drawable.im_icon_selected)
                            pictureIcon.setImageResource(R.drawable.im_icon_picture)
                            photographIcon.setImageResource(R.drawable.im_icon_photograph)
                        }
                        activity.scrollToLatestMessage()
                    }
                }
                R.id.im_et_input -> {
                    activity.binding.audioRecordButton.setGone().run {
                        activity.binding.run {
                            recordIcon.setImageResource(R.drawable.im_icon_keyboard)
                            pictureIcon.setImageResource(R.drawable.im_icon_selected)
                            photographIcon.setImageResource(R.drawable.im_icon_photograph)
                        }
                        activity.scrollToLatestMessage()
                    }
                }
            }
        }
    }
}
