package com.cyrotor.centalinemacau.ui.live_broadcast.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ChatPanelBinding

/**
 * Keeps the fragment's panelOffset at the empty height below the last message, so a short chat
 * is not pushed up further than its blank space when the keyboard or panel opens.
 */
class ChatScrollListener(
    private val binding: ChatPanelBinding,
    private val fragment: LiveChatFragment
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Under any other layout manager, panelOffset keeps its last value.
        val manager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val last = manager.findLastVisibleItemPosition()
        val lastView = manager.findViewByPosition(last)
        // There is blank space only when the last item is on screen. For example, a list height of
        // 1200 and a last bottom of 900 give 300. A last item running past the bottom would give a
        // negative value, so it is clamped to 0.
        fragment.panelOffset = if (lastView != null && last == manager.itemCount - 1) {
            (binding.recyclerView.height - lastView.bottom).coerceAtLeast(0)
        } else {
            0
        }
    }
}
