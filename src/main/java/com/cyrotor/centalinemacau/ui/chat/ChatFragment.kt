/*
 * Shows the recent IM conversations in a list and keeps that list current. A loading cell is shown
 * first. When the view model reports a LOGINED status, or a login broadcast arrives, the cells are
 * cleared and history is fetched again. Contacts then come through the recentChats and teamChats
 * LiveData: a cell whose teamId matches is updated in place, the rest are added as new cells, and
 * the LiveData is then reset to empty. Contact observation and the broadcast receiver are switched
 * on in onViewCreated and off again in onDestroy.
 */
package com.cyrotor.centalinemacau.ui.chat

import app.adapter.CellCallbacks
import app.chat2.DiamondCellHolder
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.baidu.mobstat.StatService
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.ui.chat.detail.ChatAccount
import com.cyrotor.centalinemacau.ui.chat.detail.ChatActivity
import com.cyrotor.centalinemacau.ui.main.MainEventViewModel
import com.huawei.hms.framework.common.ContextCompat
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.StatusCode
import com.netease.nimlib.sdk.msg.MsgService
import app.chat2.ConversationCellFactory
import app.chat2.EmptyConversationCellFactory
import app.chat2.LoadingConversationCellFactory
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ListToolbarBinding
import image.ImageLoader
import app.util.KvStore
import app.util.isDarkMode
import app.util.setViewBackgroundColor

@AndroidEntryPoint
class ChatFragment : Hilt_ChatFragment<ListToolbarBinding>(){

    /**
     * The binding is inflated with the fragment's own layoutInflater, so neither the passed
     * inflater nor the container is used.
     */
    override fun inflate(inflater: LayoutInflater, container: ViewGroup?): ListToolbarBinding = ListToolbarBinding.inflate(layoutInflater)

    /**
     * The same string is the page name for both StatService.onPageStart and onPageEnd, so the two
     * calls pair up.
     */
    private val title by lazy { resources.getString(R.string.main_chat) }

    /**
     * Scoped to the activity, so other fragments of the same activity share this instance and its
     * LiveData.
     */
    private val conversationViewModel by activityViewModels<ConversationViewModel>()

    private val mainEventViewModel: MainEventViewModel by activityViewModels()

    /**
     * Assigned in onViewCreated. The row callback reads it only when a row action fires, which
     * happens after that assignment.
     */
    lateinit var conversationAdapter: DiamondCellHolder

    /**
     * Undoes what onViewCreated switched on: contact and status observation, and the receiver.
     */
    override fun onDestroy() {
        super.onDestroy()

        conversationViewModel.observeRecentContacts(false)
        conversationViewModel.observeOnlineStatus2(false)

        ContextCompat.unregisterReceiver(activity, uiModeReceiver)
    }

    override fun onPause() {
        super.onPause()
        // Ends the page that onResume started, under the same title.
        StatService.onPageEnd(activity, title);
    }

    override fun onResume() {
        super.onResume()
        StatService.onPageStart(activity, title);
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Pads the app bar by the status bar height so the toolbar is not drawn under it. The
        // insets are returned unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(binding.appBar) { v, insets ->
            val bar = insets.getInsets(WindowInsetsCompat.Type.statusBars());

            binding.appBar.setPadding(0, bar.top, 0, 0);

            insets
        }

        val loader = ImageLoader(this@ChatFragment)
        val callback = CellCallbacks(loader)
        // v: 0 clears the chat history, 1 deletes the conversation, 2 opens the chat
        callback.setRangeCallback { i, v ->
            when (val cell = conversationAdapter.getCell(i)) {
                is ConversationCellFactory -> {
                    // Cells that are not ConversationCellFactory, such as the loading or empty
                    // cell, fall through and nothing happens.
                    when (v) {
                        0 -> {
                            NIMClient.getService(MsgService::class.java)
                                .clearChattingHistory(cell.recentContact.teamId, cell.recentContact.sessionType, false)
                        }

                        1 -> {
                            NIMClient.getService(MsgService::class.java)
                                .deleteRecentContact(cell.recentContact.teamId)
                            // Only this action changes the list. The row at i is removed right
                            // after the SDK delete.
                            conversationAdapter.cells.removeItemAt(i)
                        }

                        2 -> {
                            // ChatActivity gets the contact as a ChatAccount under IM_CHAT_ACCOUNT
                            // and the teamId under IM_GROUP_ID.
                            val id = cell.recentContact.contactId
                            val name = cell.recentContact.contactName
                            if (name.isNotEmpty()){
                                startActivity(Intent(requireContext(), ChatActivity::class.java).putExtras(bundleOf(
                                    "IM_CHAT_ACCOUNT" to ChatAccount(id, name),
                                    "IM_GROUP_ID" to cell.recentContact.teamId
                                )))
                            }else{
                                startActivity(Intent(requireContext(), ChatActivity::class.java).putExtras(bundleOf(
                                    "IM_CHAT_ACCOUNT" to ChatAccount(id, name),
                                    "IM_GROUP_ID" to cell.recentContact.teamId
                                )))
                            }

                        }
                    }
                }
            }
        }

        conversationAdapter = DiamondCellHolder(callback, true)
        binding.recyclerView.adapter = conversationAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())

        // A placeholder until the first LOGINED status or login broadcast clears the cells.
        conversationAdapter.addCell(LoadingConversationCellFactory())

        // Any search event scrolls the list back to the top.
        mainEventViewModel.searchEvent.observe(viewLifecycleOwner){
            binding.recyclerView.smoothScrollToPosition(0)
        }

        conversationViewModel.onlineStatus.observe(viewLifecycleOwner){
            when(it){
                StatusCode.LOGINED -> {
                    // Clearing first means the fetched contacts all become new cells rather than
                    // being matched against stale rows.
                    conversationAdapter.cells.clear()
                    conversationViewModel.fetchRecentChatHistory()
                }
                else -> {}
            }
        }

        conversationViewModel.recentChats.observe(viewLifecycleOwner){
            // The empty cell is set only when no rows exist. An empty list that arrives while rows
            // are shown falls through and changes nothing.
            if (it.isNullOrEmpty()){
                if (conversationAdapter.cells.size() == 0){
                    conversationAdapter.setEmptyCell(EmptyConversationCellFactory())
                    return@observe
                }
            }

            // A copy, so matched contacts can be removed from it while the original list is being
            // iterated.
            val data = ArrayList(it)
            val leaf = conversationAdapter.cells
            val count = leaf.size()
            // Example: cells [A, B] and incoming [B2, C] with B2 sharing B's teamId. Cell 1 takes
            // B2 and is notified with payload CONVERSATION, and data ends as [C].
            for (index in 0 until count){
                when(val cell = leaf.get(index)){
                    is ConversationCellFactory -> {
                        it.forEach {
                            // Matching is by teamId. If two incoming contacts share a teamId, both
                            // are written to the same cell, and the later one wins.
                            if (cell.recentContact.teamId == it.teamId){
                                data.remove(it)
                                cell.recentContact = it
                                conversationAdapter.notifyCellChanged(index, "CONVERSATION")
                            }
                        }
                    }
                }
            }
            // Only contacts that matched no existing cell are wrapped as new
            // ConversationCellFactory cells.
            if (data.isNotEmpty()){
               conversationAdapter.updateCells(data.map { ConversationCellFactory(it) })
            }
            // What is shown is taken off, so the list gathers only what the tab has not shown yet.
            if (it.isNotEmpty()) conversationViewModel.recentChats.value = emptyList()
        }

        // This uses the same in-place matching as recentChats but has no empty-state handling.
        conversationViewModel.teamChats.observe(viewLifecycleOwner){
            val data = ArrayList(it)
            val leaf = conversationAdapter.cells
            val count = leaf.size()
            for (index in 0 until count){
                when(val cell = leaf.get(index)){
                    is ConversationCellFactory -> {
                        it.forEach {
                            if (cell.recentContact.teamId == it.teamId){
                                data.remove(it)
                                cell.recentContact = it
                                conversationAdapter.notifyCellChanged(index, "CONVERSATION")
                            }
                        }
                    }
                }
            }
            // Called even when every contact matched, so it may receive an empty list.
            conversationAdapter.updateCells(data.map { ConversationCellFactory(it) })
            // Resetting to empty means a later emission carries only contacts this observer has
            // not handled yet.
            if (it.isNotEmpty()) conversationViewModel.teamChats.value = emptyList()
        }

        // Switched on after all observers are attached, and switched off in onDestroy.
        conversationViewModel.observeRecentContacts(true)
        conversationViewModel.observeOnlineStatus2(true)

        // Context.RECEIVER_NOT_EXPORTED exists only from API 33, so older versions take the other
        // branch. Both branches listen for the login and UI-mode actions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireActivity().registerReceiver(
                uiModeReceiver,
                IntentFilter("com.cyrotor.centalinemacau.RECEIVER_IM_LOGIN").apply { addAction("com.cyrotor.centalinemacau.RECEIVER_UI_MODE") },
                Context.RECEIVER_NOT_EXPORTED
            )
        } else {
            ContextCompat.registerReceiver(
                requireActivity(),
                uiModeReceiver,
                IntentFilter("com.cyrotor.centalinemacau.RECEIVER_IM_LOGIN").apply { addAction("com.cyrotor.centalinemacau.RECEIVER_UI_MODE") }
            )
        }
    }

    /**
     * Initialised when the fragment is constructed, so it already exists when onViewCreated
     * registers it.
     */
    private val uiModeReceiver = object : BroadcastReceiver() {

        override fun onReceive(context: Context?, intent: Intent?) {
            // A null intent or a null action is ignored.
            intent?.action?.let {
                when(it){
                    "com.cyrotor.centalinemacau.RECEIVER_UI_MODE" -> {
                        // 0: follow the system, 1: dark, 2: light
                        when(KvStore.getInt("UI_MODE",-1)){
                            // Mode 0 picks black or white from the current system dark mode. An
                            // unset value (-1) or any other value changes no colour, but the
                            // adapter is still set again below.
                            0 -> {
                                if (isDarkMode(requireActivity())){
                                    binding.toolbar.setViewBackgroundColor(Color.parseColor("#000000"))
                                    binding.recyclerView.setViewBackgroundColor(Color.parseColor("#000000"))
                                }else{
                                    binding.toolbar.setViewBackgroundColor(Color.parseColor("#FFFFFFFF"))
                                    binding.recyclerView.setViewBackgroundColor(Color.parseColor("#FFFFFFFF"))
                                }
                            }
                            1 -> {
                                binding.toolbar.setViewBackgroundColor(Color.parseColor("#000000"))
                                binding.recyclerView.setViewBackgroundColor(Color.parseColor("#000000"))
                            }
                            2 -> {
                                binding.toolbar.setViewBackgroundColor(Color.parseColor("#FFFFFFFF"))
                                binding.recyclerView.setViewBackgroundColor(Color.parseColor("#FFFFFFFF"))
                            }
                        }
                        // Set again, the adapter inflates the rows anew, so those already shown take
                        // the new mode's text colour too.
                        binding.recyclerView.adapter = conversationAdapter
                    }
                    "com.cyrotor.centalinemacau.RECEIVER_IM_LOGIN" -> {
                        // Same reload as the LOGINED status path: clear the rows, then fetch the
                        // history again.
                        conversationAdapter.cells.clear()
                        conversationViewModel.fetchRecentChatHistory()
                    }
                }
            }
        }
    }

}
