package com.cyrotor.centalinemacau.ui.live_broadcast.fragment

import android.text.Editable
import android.text.TextWatcher
import app.binding.ChatPanelBinding

/**
 * The send label is enabled only while the input holds some text.
 */
class ChatInputWatcher(private val binding: ChatPanelBinding) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    /**
     * Runs after every edit, so deleting the last character disables the label again; a null
     * Editable counts as empty.
     */
    override fun afterTextChanged(s: Editable?) {
        binding.textLabel.isEnabled = !s.isNullOrEmpty()
    }
}
