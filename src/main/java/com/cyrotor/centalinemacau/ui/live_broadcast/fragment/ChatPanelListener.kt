package com.cyrotor.centalinemacau.ui.live_broadcast.fragment

/**
 * The emoji panel came up under the chat: the latest message stays in view.
 */
class ChatPanelListener(private val fragment: LiveChatFragment) : () -> Unit {
    override fun invoke() {
        // Same scroll as ChatKeyboardListener, so switching to the panel keeps the latest message
        // shown.
        fragment.scrollToLatest()
    }
}
