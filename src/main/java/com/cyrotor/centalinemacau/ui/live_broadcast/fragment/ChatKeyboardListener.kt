package com.cyrotor.centalinemacau.ui.live_broadcast.fragment

/**
 * The keyboard came up under the chat: the latest message stays in view.
 */
class ChatKeyboardListener(private val fragment: LiveChatFragment) : () -> Unit {
    override fun invoke() {
        // Same scroll as ChatPanelListener, so either way of opening ends on the latest message.
        fragment.scrollToLatest()
    }
}
