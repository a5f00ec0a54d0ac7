package com.cyrotor.centalinemacau.ui.live_broadcast.fragment

import androidx.lifecycle.Observer
import app.binding.ChatPanelBinding
import com.pelvador.business.ChatServer

/**
 * A viewer joined: the chat list is described with the room's online count.
 */
class OnlineCountObserver(private val binding: ChatPanelBinding) : Observer<ChatServer.ChatInfo.OnlineData> {
    override fun onChanged(data: ChatServer.ChatInfo.OnlineData) {
        // Each update replaces the description with the plain count, so 57 becomes "57"; nothing
        // else in the list changes.
        binding.recyclerView.contentDescription = data.attend_count.toString()
    }
}
