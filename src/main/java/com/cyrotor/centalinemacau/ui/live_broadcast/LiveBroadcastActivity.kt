/*
 * Runs a live-stream viewing screen. It loads the room list from the view model, logs into the
 * streaming SDK when needed and starts watching the first room. It then routes player, chat,
 * message and goods events from the inner callback classes into LiveBroadcastViewModel, which
 * holds the shared screen data. The activity itself handles only the status overlay, the
 * fullscreen layout and the set of tabs. watchLive and goodsServer exist only after room info
 * loads successfully, so code outside those callbacks checks isInitialized before using watchLive.
 * The titles list, the TabLayout and the pager adapter must stay in step, because the document tab
 * is inserted at index 0 of all three and removed from there.
 */
package com.cyrotor.centalinemacau.ui.live_broadcast

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ToastUtils
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.ui.live_broadcast.fragment.BriefIntroductionFragment
import com.cyrotor.centalinemacau.ui.live_broadcast.fragment.DocumentFragment
import com.cyrotor.centalinemacau.ui.live_broadcast.fragment.GoodsListFragment
import com.cyrotor.centalinemacau.ui.live_broadcast.fragment.LiveChatFragment
import com.cyrotor.centalinemacau.ui.main.MainActivity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.pelvador.business.ChatServer
import com.pelvador.business.MessageServer
import com.pelvador.business.PelvadorSDK
import com.pelvador.business.WatchLive
import com.pelvador.business.data.RequestCallback
import com.pelvador.business.data.RequestDataCallbackV2
import com.pelvador.business.data.UserInfo
import com.pelvador.business.data.WebinarInfo
import com.pelvador.business.data.source.UserInfoDataSource
import com.pelvador.business.data.source.WebinarInfoDataSource
import com.pelvador.business.module.goods.GoodsMessageCallBack
import com.pelvador.business.module.goods.GoodsServer
import com.pelvador.player.Constants
import com.pelvador.player.VHPlayerListener
import com.pelvador.vhss.data.GoodsInfoData
import com.pelvador.vhss.data.OrderInfoData
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber
import app.adapter.FragmentListAdapter
import app.binding.TabbedPagerBinding
import app.session.UserSession
import app.util.dpToPx
import app.util.getAndroidId
import app.util.observeResult
import app.util.setGone
import app.util.setOnDebouncedClickListener
import app.util.setVisible
import app.util.setupToolbar
import app.util.showActivityToastMessage

/**
 * Screen state is held in the plain flags below, which the click listeners and SDK callbacks set.
 * They are not saved across activity recreation, so a rebuilt activity starts again from the
 * room-list request.
 */
@AndroidEntryPoint
class LiveBroadcastActivity : Hilt_LiveBroadcastActivity<TabbedPagerBinding>()
{
    /**
     * Scoped to this activity. Every SDK callback below pushes its results here instead of calling
     * the fragments directly.
     */
    val liveBroadcastViewModel: LiveBroadcastViewModel by viewModels()
    /**
     * Filled once by setupTabs in the order chat, goods, brief. Its contents are copied into the
     * adapter's list, so later document-tab changes go only through the adapter.
     */
    private val fragments = mutableListOf<Fragment>()
    /**
     * Tab captions indexed by pager position. The size also serves as a marker: empty means the
     * tabs are not built yet, 3 means there is no document tab, and more than 3 means the document
     * tab sits at index 0.
     */
    private val titles = mutableListOf<String>()
    /**
     * Assigned only in onWebinarInfoLoaded. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var goodsServer: GoodsServer
    private lateinit var fragmentOfPagerAdapter: FragmentListAdapter
    /**
     * Built on each successful room-info load and released in onDestroy.
     */
    private lateinit var watchLive: WatchLive
    /**
     * Flipped by the imageOne click handler to switch between the portrait and landscape layouts.
     */
    private var fullscreen = false
    /**
     * Set when the player reports END or a message event 0 arrives. While it is set, tapping the
     * video area no longer stops playback.
     */
    private var stopped = false
    /**
     * Set by error 20209. It makes the imageThree button request the room list again instead of
     * doing nothing.
     */
    private var paused = false
    /**
     * Guards the toastMessage observer so that repeated calls from the retry button do not add a
     * second observer.
     */
    private var toastObserved = false
    private lateinit var tabLayout: TabLayout
    private lateinit var viewpager2: ViewPager2
    /**
     * One instance, reused every time the document tab is inserted.
     */
    private val documentFragment = DocumentFragment()
    private var chatFragment: LiveChatFragment? = null

    override fun inflate(): TabbedPagerBinding =
        TabbedPagerBinding.inflate(layoutInflater)

    /**
     * Requests the room list and decides how to log in before watching. The room-list subscription
     * runs on every call, but the rest of the method runs only on the first call.
     */
    @SuppressLint("SuspiciousIndentation")
    private fun observeViewModel() {

        // Only the first room in the result is watched. A null or empty list leaves the screen
        // unchanged.
        liveBroadcastViewModel.getLiveBroadCastRoomList().observeResult(this) {
            contentListener { result ->
                val rooms = result.data?.result
                if (!rooms.isNullOrEmpty()) {
                    val watchWebinarId = rooms[0].id
                    // There are three paths. If a user key is present and the SDK is already
                    // logged in, the room is watched directly under the session user name. If a
                    // user key is present but the SDK is not logged in, the code logs in with the
                    // session account. If there is no user key, it logs in anonymously with the
                    // device id.
                    if (UserSession.hasUserKeyId) {
                        if (PelvadorSDK.isLogin()) {
                            PelvadorSDK.initWatch(watchWebinarId, "", UserSession.userName, "", 1, "", WebinarInfoCallback())
                        } else {
                            loginAndWatch(watchWebinarId, false)
                        }
                    } else {
                        loginAndWatch(watchWebinarId)
                    }
                }
            }
        }
        if (toastObserved) { return }
        toastObserved = true
        // Text posted to toastMessage is sent into the room as a chat message. Text that arrives
        // before watchLive is built is ignored by this observer.
        liveBroadcastViewModel.toastMessage.observe(this) { text ->
            if (::watchLive.isInitialized) {
                watchLive.sendChat(text, object : RequestCallback {
                    override fun onSuccess() {

                    }

                    override fun onError(errorCode: Int, errorMsg: String?) {
                    }
                })
            }
        }
    }

    /**
     * Replaces the tabs and pager with a status text. showStart also reveals imageThree, which the
     * onCreate handler treats as a start or retry button.
     */
    internal fun showStatus(message: String, showStart: Boolean = false) {
        if (::watchLive.isInitialized) {
            watchLive.setVideoBackgroundColor(getColor(R.color.common_black))
        }
        binding.titleText.text = message
        binding.group.setVisible()
        binding.imageOne.setGone()
        binding.tabLayout.visibility = View.GONE
        binding.pager.visibility = View.GONE
        if (showStart) {
            binding.imageThree.setVisible()
        } else {
            binding.imageThree.setGone()
        }
    }

    /**
     * Reverses showStatus for the group, fullscreen button, tabs and pager. It leaves imageThree
     * as it is.
     */
    private fun showVideo() {
        if (::watchLive.isInitialized) {
            watchLive.setVideoBackgroundColor(getColor(R.color.common_black))
        }
        binding.group.setGone()
        binding.imageOne.setVisible()
        binding.tabLayout.setVisible()
        binding.pager.setVisible()
    }

    /**
     * Builds the tabs only when titles is empty, so later successful loads keep the first
     * webinarInfo in the tab arguments. The chat and brief fragments both receive that info under
     * the same key, and a null webinarInfo is stored as null.
     */
    private fun setupTabs(webinarInfo: WebinarInfo?) {
        if (titles.isEmpty()) {
            fragmentOfPagerAdapter = FragmentListAdapter(this)
            val briefFragment = BriefIntroductionFragment().apply {
                arguments =
                    bundleOf(
                        "LIVE_BROADCAST_ROOM_INFO" to webinarInfo
                    )
            }
            val goodsFragment = GoodsListFragment()
            val liveChatFragment = LiveChatFragment().apply {
                arguments =
                    bundleOf(
                        "LIVE_BROADCAST_ROOM_INFO" to webinarInfo
                    )
            }
            chatFragment = liveChatFragment

            fragments.add(liveChatFragment)
            fragments.add(goodsFragment)
            fragments.add(briefFragment)
            fragmentOfPagerAdapter.list.addAll(fragments)

            // With swiping disabled, the page changes only through a tab tap or code, such as
            // pushGoodsCard setting item 1.
            viewpager2.isUserInputEnabled = false
            viewpager2.adapter = fragmentOfPagerAdapter
            titles.add(getString(R.string.live_broadcast_chat))
            titles.add(getString(R.string.live_broadcast_goods))
            titles.add(getString(R.string.live_broadcast_brief_introduction))
            // The mediator reads titles by position. Titles must therefore be added before attach
            // and must match the adapter order: 0 chat, 1 goods, 2 brief.
            TabLayoutMediator(
                tabLayout, viewpager2
            ) { tab: TabLayout.Tab, position: Int ->
                tab.text = titles[position]
            }.attach()
            viewpager2.setCurrentItem(0)
        }
    }

    /**
     * Passed to every initWatch call, whether the user was already logged in, logged in with the
     * session account or logged in anonymously.
     */
    private inner class WebinarInfoCallback : WebinarInfoDataSource.LoadWebinarInfoCallback {
        override fun onWebinarInfoLoaded(roomId: String?, webinarInfo: WebinarInfo?) {
            val status = webinarInfo?.status
            // Status 1, 4 or 5 triggers the full setup below, and status 3 shows the stop text.
            // Any other status changes nothing on screen.
            if (status == 1 || status == 4 || status == 5) {
                Timber.d("---successful:")
                paused = false
                // Passes true when either chatAllForbid or chatOwnForbid is true, and false
                // otherwise, including when webinarInfo is null.
                liveBroadcastViewModel.setLoading(webinarInfo?.chatAllForbid == true || webinarInfo?.chatOwnForbid == true)
                // Tabs are set up before the player is built, so the pager exists by the time any
                // chat or goods data reaches the view model.
                setupTabs(webinarInfo)
                // The player is attached to relativeContainer and sends its events to the inner
                // callback classes. It receives the application context, while goodsServer below
                // receives the activity.
                watchLive = WatchLive.Builder()
                    .containerLayout(binding.relativeContainer)
                    .callback(PlayerListener())
                    .chatCallback(ChatMessageCallback())
                    .messageCallback(MessageEventCallback())
                    .context(applicationContext)
                    .build()
                watchLive.setWebinarInfo(webinarInfo)
                watchLive.setScaleType(2)
                binding.textView.text = webinarInfo?.subject
                binding.imageOne.setVisible()
                // Chat history is posted to chatHistory with null entries removed, and a null list
                // becomes an empty list. A failure leaves chatHistory untouched.
                watchLive.acquireChatRecord(true, object : ChatServer.ChatRecordCallback {
                    override fun onDataLoaded(data: List<ChatServer.ChatInfo?>?) {
                        liveBroadcastViewModel.chatHistory.value = data.orEmpty().filterNotNull()
                    }

                    override fun onFailed(code: Int, msg: String?) {

                    }
                })
                // goodsServer sends later goods changes to GoodsMessageHandler. The initial list
                // is loaded once here, and null data is not forwarded.
                goodsServer = GoodsServer.Builder()
                    .context(this@LiveBroadcastActivity)
                    .webinarInfo(webinarInfo)
                    .goodsMessageCallBack(GoodsMessageHandler())
                    .build()
                goodsServer.getGoodsList(object : RequestDataCallbackV2<GoodsInfoData> {
                    override fun onSuccess(data: GoodsInfoData?) {
                        data?.let { liveBroadcastViewModel.setGoodsData(it) }
                    }

                    override fun onError(errorCode: Int, errorMsg: String) {

                    }
                })
            } else if (status == 3) {
                showStatus(getString(R.string.live_broadcast_stop), false)
            }
        }

        /**
         * Only two codes lead to an action. 512514 shows a toast and closes the screen. 20209
         * marks the room paused and shows the status with the start button, which then retries
         * through observeViewModel. Every other code is only logged.
         */
        override fun onError(errorCode: Int, errorMsg: String?) {
            Timber.d("---errorCode:$errorCode----------errorMsg:$errorMsg---------------")
            if (errorCode == 512514) {
                val message = getString(R.string.live_broadcast_forbid_room_coming)
                showActivityToastMessage(message)
                finish()
            } else if (errorCode == 20209) {
                paused = true
                showStatus(getString(R.string.live_broadcast_pause), true)
            }
        }
    }

    /**
     * In anonymous mode the device Android id is the user id, and the same id from index 5 onward
     * is the second argument. Otherwise the session account, name and avatar are used. Either way,
     * a successful login watches the room under the returned nickname, and a login failure leaves
     * the screen as it was.
     */
    private fun loginAndWatch(watchWebinarId: String, isAnonymous: Boolean = true) {
        if (isAnonymous) {
            val thirdPartyUserId = application.applicationContext.getAndroidId()
            val thirdSecretId = application.applicationContext.getAndroidId().substring(5)
            PelvadorSDK.loginByThirdId(thirdPartyUserId, thirdSecretId, "", object :
                UserInfoDataSource.UserInfoCallback {
                override fun onSuccess(userInfo: UserInfo?) {
                    PelvadorSDK.initWatch(watchWebinarId, "", userInfo?.nick_name, "", 1, "", WebinarInfoCallback())
                }

                override fun onError(errorCode: Int, errorMsg: String?) {
                }
            })
        } else {
            PelvadorSDK.loginByThirdId(UserSession.imAccount, UserSession.userName, UserSession.userHeader, object : UserInfoDataSource.UserInfoCallback {
                override fun onSuccess(userInfo: UserInfo?) {
                    ToastUtils.showShort(userInfo?.nick_name)
                    PelvadorSDK.initWatch(watchWebinarId, "", userInfo?.nick_name, "", 1, "", WebinarInfoCallback())
                }

                override fun onError(code: Int, msg: String?) {
                }
            })
        }
    }

    /**
     * The toolbar's back action opens MainActivity and then finishes, so this screen is not kept
     * on the back stack.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar {
            startActivity(
                Intent(this, MainActivity::class.java)
            )
            finish()
        }
        // Tapping the video stops playback only when a player exists, is playing and has not
        // ended. It then reveals imageThree, and the imageThree handler restarts the same player.
        binding.relativeContainer.setOnDebouncedClickListener {
            if (!::watchLive.isInitialized || stopped) { return@setOnDebouncedClickListener }
            if (!watchLive.isPlaying) {
                return@setOnDebouncedClickListener
            }
            watchLive.stop()
            binding.imageThree.setVisible()
        }
        // These must be assigned before observeViewModel runs, because setupTabs reads both
        // lateinit views once room info arrives.
        viewpager2 = binding.pager
        tabLayout = binding.tabLayout
        // Example: in portrait the container spans the width and is 200dp tall, converted to
        // pixels. Fullscreen makes it match the parent in both directions, hides the app bar and
        // requests landscape. Toggling back restores the 200dp height and requests portrait.
        binding.imageOne.setOnDebouncedClickListener {
            if (fullscreen) {
                fullscreen = false
                binding.container.layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT
                binding.container.layoutParams.height = 200f.dpToPx()
                binding.imageOne.setBackgroundResource(R.drawable.icon_video_max)
                binding.appBar.setVisible()
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            } else {
                fullscreen = true
                window.setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
                )
                binding.container.layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT
                binding.container.layoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT
                binding.imageOne.setBackgroundResource(R.drawable.icon_video_min)
                binding.appBar.setGone()
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }
        }
        // A built player that is not playing is restarted first, which covers the case where the
        // video was tapped to stop. The paused retry is reached only when that first branch does
        // not apply.
        binding.imageThree.setOnDebouncedClickListener {
            if (::watchLive.isInitialized && !watchLive.isPlaying) {
                watchLive.start()
                binding.imageThree.setGone()
                return@setOnDebouncedClickListener
            }
            // After a pause error the room is requested again
            if (paused) {
                binding.imageThree.setGone()
                // This subscribes to the room list again on each retry; the text observer is
                // registered only once.
                observeViewModel()
            }
        }
        observeViewModel()
    }

    /**
     * Maps player states to the overlay. END marks the stream stopped and shows a fixed literal
     * text, START shows the video, and any player error shows an empty status.
     */
    private inner class PlayerListener : VHPlayerListener {
        override fun onStateChanged(state: Constants.State?) {
            when (state) {
                Constants.State.END -> {
                    stopped = true
                    showStatus("直播已结束!")
                }
                Constants.State.START -> showVideo()
                else -> { }
            }
        }

        override fun onError(vhErrorCode: Int, extraCode: Int, msg: String?) {
            showStatus("")
        }

        override fun onEvent(vhEventCode: Int, msg: String?) {
            // On event 20300 the screen is kept on and playback starts. No other event code is
            // handled.
            if (vhEventCode == 20300) {
                window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                watchLive.start()
            }
        }
    }

    /**
     * Routes chat events by their event string. A null chatInfo or event is dropped, and strings
     * other than msg, base_num_update and online are ignored.
     */
    private inner class ChatMessageCallback : ChatServer.Callback {

        override fun onChatServerConnected() {
        }

        override fun onConnectFailed() {
        }

        override fun onChatMessageReceived(chatInfo: ChatServer.ChatInfo?) {
            val event = chatInfo?.event
            if (chatInfo == null || event == null) { return }
            when (event) {
                "msg" -> liveBroadcastViewModel.setChatMessage(chatInfo)
                "base_num_update" -> {
                    // The update's online count and pv are logged before the same data is
                    // forwarded to the view model.
                    val data = chatInfo.virtualNumUpdateData
                    Timber.d("--onlineNumber:" + data.update_online_num + "----------pv:" + data.update_pv + "-------------------")
                    liveBroadcastViewModel.setVirtualNumUpdate(chatInfo.virtualNumUpdateData)
                }
                "online" -> {
                    liveBroadcastViewModel.setOnlineData(chatInfo.onlineData)
                }
            }
        }

        override fun onChatServerClosed() {

        }
    }

    /**
     * Reports true from isFilterOther, then dispatches room messages by their numeric event code.
     * Codes without a branch are ignored.
     */
    private inner class MessageEventCallback : MessageServer.Callback, MessageServer.MessageSupportMsgFilterOther {

        override fun isFilterOther(): Boolean = true

        override fun onConnectFailed() {

        }

        override fun onEvent(msgInfo: MessageServer.MsgInfo?) {
            // A null msgInfo is dropped. Codes 3 and 4 set loading to true and false, 1 closes the
            // screen with a toast, 0 marks the stream stopped, and 9 copies content, release time
            // and duration into a new Notice.
            msgInfo?.let { infoState ->
                when (infoState.event) {
                    3 -> {
                        liveBroadcastViewModel.setLoading(true)
                    }
                    4 -> {
                        liveBroadcastViewModel.setLoading(false)
                    }
                    1 -> {
                        val message = getString(R.string.live_broadcast_forbid_room)
                        showActivityToastMessage(message)
                        finish()
                    }
                    9 -> {
                        val notice = WebinarInfo.Notice().also {
                            it.content = infoState.content
                            it.publish_release_time = infoState.publish_release_time
                            it.duration = infoState.duration
                        }
                        liveBroadcastViewModel.setNotice(notice)
                    }
                    33 -> showVideo()
                    34 -> {
                        // Status 0 clears the loading flag and shows the not-forbidden message.
                        // Any other status sets the flag and shows the forbidden message.
                        if (infoState.status == 0) {
                            liveBroadcastViewModel.setLoading(false)
                            val message = getString(R.string.live_broadcast_chat_noforbid_all)
                            showActivityToastMessage(message)
                        } else {
                            liveBroadcastViewModel.setLoading(true)
                            val message = getString(R.string.live_broadcast_chat_forbid_all)
                            showActivityToastMessage(message)
                        }
                    }
                    0 -> {
                        stopped = true
                        showStatus(getString(R.string.live_broadcast_stop))
                    }
                    65 -> liveBroadcastViewModel.setViewEvent(infoState.h5DocView)
                    105 -> {
                        liveBroadcastViewModel.setBadgeCount(infoState.likeNum)
                    }
                    64 -> {
                        // The document tab is shown first while a document is open
                        if (infoState.watchType == 1) {
                            // Example: titles holds [chat, goods, brief], size 3. watchType 1
                            // inserts the document tab at 0, making the size 4 and moving chat to
                            // index 1. A second watchType 1 does nothing, because the size is no
                            // longer 3.
                            if (titles.size == 3) {
                                val group = getString(R.string.live_broadcast_document)
                                titles.add(0, group)
                                // The title, the TabLayout tab and the adapter entry are all
                                // inserted at index 0 so that positions keep matching.
                                binding.tabLayout.addTab(
                                    binding.tabLayout.newTab().setText(getString(R.string.live_broadcast_document)), 0
                                )
                                fragmentOfPagerAdapter.addFragment(0, documentFragment)
                                fragmentOfPagerAdapter.notifyDataSetChanged()
                            }
                        } else {
                            // Removal happens only when the document tab is present, so a size of
                            // 3 is left alone and index 0 stays chat.
                            if (titles.size > 3) {
                                titles.removeAt(0)
                                binding.tabLayout.removeTabAt(0)
                                fragmentOfPagerAdapter.removeFragment(0)
                                fragmentOfPagerAdapter.notifyDataSetChanged()
                            }
                        }
                    }
                }
            }
        }

        override fun onMsgServerClosed() {

        }

        override fun onMsgServerConnected() {

        }
    }

    /**
     * Forwards live goods changes from goodsServer into the view model. Handlers with empty bodies
     * discard their events.
     */
    private inner class GoodsMessageHandler : GoodsMessageCallBack() {

        override fun updateGoodsList(goods_list_cdn_url: String) {

        }

        override fun deleteGoods(del_goods_ids: MutableList<String>, goods_list_cdn_url: String) {
            // A deletion event with no ids is not forwarded.
            if (!del_goods_ids.isNullOrEmpty()) { liveBroadcastViewModel.setGoodsIds(del_goods_ids) }
        }

        override fun updateGoodsInfo(
            goodsInfo: GoodsInfoData.GoodsInfo,
            goods_list_cdn_url: String
        ) {
            liveBroadcastViewModel.setCartGoods(goodsInfo)
        }

        override fun addGoodsInfo(
            goodsInfo: GoodsInfoData.GoodsInfo,
            goods_list_cdn_url: String
        ) {
            liveBroadcastViewModel.setGoodsItem(goodsInfo)
        }

        /**
         * Type 1 with goods clears the checked flag, publishes the goods detail and moves the
         * pager to position 1 when the fragment manager holds at least two fragments. Type 2 with
         * goods sets the checked flag. Events without goods, or of any other type, are ignored.
         */
        override fun pushGoodsCard(msgInfo: MessageServer.MsgInfo, type: Int) {
            if (msgInfo.goodsInfo != null && type == 1) {
                liveBroadcastViewModel.setChecked(false)
                liveBroadcastViewModel.setGoodsDetail(msgInfo.goodsInfo)
                if (supportFragmentManager.fragments.size >= 2) {
                    viewpager2.currentItem = 1
                }
            } else if (msgInfo.goodsInfo != null && type == 2) {
                liveBroadcastViewModel.setChecked(true)
            }
        }

        override fun orderStatusChange(orderInfo: OrderInfoData) {

        }

    }

    /**
     * Releases the player only if room info ever loaded successfully and built it.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (::watchLive.isInitialized) {
            watchLive.destroy()
        }
    }

    /**
     * Stops a playing stream when the screen leaves view. It restarts later through the imageThree
     * button or the player event handled in PlayerListener.
     */
    override fun onStop() {
        super.onStop()
        if (::watchLive.isInitialized && watchLive.isPlaying) {
            watchLive.stop()
        }
    }
}
