package com.cyrotor.centalinemacau.ui.live_broadcast.fragment

/**
 * Keyboard and panel are both down: the input field gives up the focus.
 */
class ChatContentListener(private val fragment: LiveChatFragment) : () -> Unit {
    /**
     * Runs only once the keyboard and the panel are both closed.
     */
    override fun invoke() {
        // Only the focus goes; the typed text stays in the field.
        fragment.binding.inputField.clearFocus()
    }
}
