/*
 * Runs the chat panel of a live broadcast screen. It reads the room info from its arguments and
 * shows chat history and new messages from the host activity's view model in a list. It lets the
 * user type text with an emoji grid, send it, and tap a like button. Likes are counted locally and
 * reported to the SDK by a timer that fires only two seconds after the last tap. Chat cells live
 * in a fragment field that outlives the view, so the history and message observers skip the value
 * LiveData replays to a new view. onStart builds the panel switch helper only once.
 */
package com.cyrotor.centalinemacau.ui.live_broadcast.fragment

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellListAdapter
import app.binding.ChatPanelBinding
import app.util.setGone
import app.util.setVisible
import app.util.showFragmentToastMessage
import app.emoji.EmojiData
import app.emoji.EmojiItem
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.ui.live_broadcast.LiveBroadGoodsDetailActivity
import com.cyrotor.centalinemacau.ui.live_broadcast.LiveBroadcastActivity
import com.effective.android.panel.PanelSwitchHelper
import com.effective.android.panel.interfaces.ContentScrollMeasurer
import com.pelvador.business.PelvadorSDK
import com.pelvador.business.data.WebinarInfo
import com.pelvador.vhss.data.GoodsInfoData
import image.ImageLoader
import live.shop.cell.ChatMessageCell
import java.util.Random
import kotlin.math.max

class LiveChatFragment : Hilt_LiveChatFragment<ChatPanelBinding>() {

    /**
     * Every chat cell added so far; it survives view recreation, and the observers submit a copy
     * of it to the adapter.
     */
    private val chatCells = ArrayList<Cell>()
    // Values already added to chatCells; LiveData hands them back when the view is recreated.
    private var addedHistory: Any? = null
    private var addedMessage: Any? = null

    lateinit var chatAdapter: CellListAdapter
    lateinit var panelHelper: PanelSwitchHelper
    lateinit var emojiAdapter: CellListAdapter
    lateinit var webinarInfo: WebinarInfo
    private var imageLoader: ImageLoader? = null
    private lateinit var goods: GoodsInfoData.GoodsInfo
    /**
     * Subtracted from the panel helper's default scroll distance in the ContentScrollMeasurer
     * built in onStart.
     */
    var panelOffset: Int = 0
    private var likeCount = 0
    /**
     * Taps not yet reported. onFinish resets it to zero after each report, while likeCount keeps
     * the displayed total.
     */
    private var needSendLikeCount = 0
    // 停止点击 2 秒后再上报累计的点赞数
    private val likeTask = object : CountDownTimer(2000, 1000) {
        override fun onTick(millisUntilFinished: Long) {}

        // Each tap cancels and restarts the timer, so this runs once per burst: five taps, each
        // less than two seconds after the previous one, give a single call carrying "5".
        override fun onFinish() {
            PelvadorSDK.userLike(
                webinarInfo.vss_room_id,
                needSendLikeCount.toString(),
                LikeRequestCallback()
            )
            needSendLikeCount = 0
        }
    }

    override fun inflate(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ChatPanelBinding {
        return ChatPanelBinding.inflate(layoutInflater)
    }

    override fun onStart() {
        super.onStart()
        // onStart runs on every return to the foreground; the guard keeps one helper and one
        // RecyclerView binding for the fragment's life.
        if (!::panelHelper.isInitialized) {
            panelHelper = PanelSwitchHelper.Builder(this)
                .addKeyboardStateListener(KeyboardHandler)
                .addEditTextFocusChangeListener(ContentHandler)
                .logTrack(true)
                .addPanelChangeListener {
                    onKeyboard(ChatKeyboardListener(this@LiveChatFragment))
                    onPanel(ChatPanelListener(this@LiveChatFragment))
                    onNone(ChatContentListener(this@LiveChatFragment))
                }
                .addContentScrollMeasurer(object : ContentScrollMeasurer {
                    override fun getScrollDistance(defaultDistance: Int): Int {
                        // Shortens the content scroll by panelOffset: a default distance of 600
                        // with an offset of 100 scrolls 500.
                        return defaultDistance - panelOffset
                    }


                    override fun getScrollViewId(): Int {
                        return R.id.chat_list
                    }
                })
                .build()
            val  recyclerView = binding.recyclerView
            recyclerView.setPanelSwitchHelper(panelHelper)
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments, or with a value that is not a WebinarInfo, webinarInfo stays unset
        // and the like counter stays hidden.
        arguments?.let { bundle ->
            val info = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // The typed getSerializable overload exists only from API 33; older versions use
                // the untyped call and the is-check below.
                bundle.getSerializable(
                    "LIVE_BROADCAST_ROOM_INFO",
                    WebinarInfo::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                bundle.getSerializable("LIVE_BROADCAST_ROOM_INFO")
            }
            if (info is WebinarInfo) {
                webinarInfo = info
                likeCount = webinarInfo.like_num
                // A room with zero likes keeps firstText hidden until the first tap or badgeCount
                // update.
                if (likeCount > 0) {
                    binding.firstText.apply {
                        this.setVisible()
                        text = likeCount.toString()
                    }
                }
            }
        }

        imageLoader = ImageLoader(this)
        chatAdapter = CellListAdapter(CellCallbacks(imageLoader))
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = chatAdapter
            addOnScrollListener(ChatScrollListener(binding,this@LiveChatFragment))
            addItemDecoration(
                DividerItemDecoration(
                    context,
                    DividerItemDecoration.VERTICAL
                ).apply {
                    ContextCompat.getDrawable(context, R.drawable.divider_chat_line)
                        ?.let { setDrawable(it) }
                }
            )
        }
        binding.emojiButton.setOnClickListener {
            // 点赞
            needSendLikeCount++
            likeCount++
            likeTask.cancel()
            likeTask.start()
            // nextInt(5) gives 0 to 4, so the animation count is 2 to 4; a draw of 0 or 1 becomes
            // 2.
            binding.likeView.playAnimation(max(2, Random().nextInt(5)))
            binding.firstText.text = likeCount.toString()

        }

        // Emoji adapter
        val emojiList = binding.root.findViewById<RecyclerView>(R.id.emoji_list)
        // imageLoader was assigned just above, so the non-null assertion holds here.
        val emojiAdapterCallback = CellCallbacks(imageLoader!!)
        emojiAdapterCallback.positionCallback = {
            val item = emojiAdapter.currentList[it]
            val input = binding.inputField
            if (item is EmojiItem) {
                val text = input.text
                if (text.isNullOrEmpty()) {
                    // Appends the emoji text and then puts the cursor at the end, so the next
                    // emoji follows it.
                    input.setText(item.emojiText())
                } else input.text?.append(item.emojiText())
                input.setSelection(input.text?.length ?: 0)
            }
        }
        emojiAdapter = CellListAdapter(emojiAdapterCallback)
        emojiList.apply {
            // Seven emoji per row.
            layoutManager = GridLayoutManager(requireContext(), 7)
            adapter = emojiAdapter
        }
        // The emoji list is submitted from a posted runnable, which runs after onViewCreated
        // returns rather than during it.
        binding.panelContainer.post {
            emojiAdapter.submit(EmojiData.emojis().map { EmojiItem(it) })
        }

        binding.inputField.addTextChangedListener(ChatInputWatcher(binding))
        binding.textLabel.setOnClickListener {
            val text = binding.inputField.text.toString().trim()
            // Input is trimmed first, so whitespace alone counts as empty and only shows the
            // toast. Otherwise the text goes to the view model's setToastMessage.
            if (text.isEmpty()) {
                showFragmentToastMessage("聊天内容不能为空！")
                binding.inputField.setText(null)
            } else {
                (requireActivity() as LiveBroadcastActivity).liveBroadcastViewModel.setToastMessage(
                    text
                )
                binding.inputField.setText(null)
                // After a send, the input is cleared and the helper's resetState is called on the
                // panel.
                panelHelper.resetState()
            }
        }

        observeViewModel()
    }

    fun scrollToLatest() {
        chatAdapter.let {
            // Skipped on an empty list, which would otherwise ask for position -1.
            if (it.itemCount > 0) binding.recyclerView.scrollToPosition(it.itemCount - 1)
        }

    }

    private fun observeViewModel() {
        // 禁言
        (requireActivity() as LiveBroadcastActivity).liveBroadcastViewModel.loading.observe(
            viewLifecycleOwner
        ) {
            // While loading is true, the input field and imageButton are disabled and the hint
            // shows the muted notice. When it turns false, both are re-enabled and the hint is
            // cleared.
            if (it) {
                binding.inputField.let { field ->
                    field.isEnabled = false
                    field.hint = "禁言中..."
                }
                binding.imageButton.isEnabled = false
            } else {
                binding.inputField.apply {
                    isEnabled = true
                    hint = ""
                }
                binding.imageButton.isEnabled = true
            }
        }
        // 点赞
        (requireActivity() as LiveBroadcastActivity).liveBroadcastViewModel.badgeCount.observe(this.viewLifecycleOwner) {
            // A value from the view model replaces the locally counted total, and the counter is
            // shown even when it is zero.
            binding.firstText.apply {
                likeCount = it
                text = likeCount.toString()
                this.setVisible()
            }
        }
        // 消息列表
        var replayedHistory = addedHistory
        (requireActivity() as LiveBroadcastActivity).liveBroadcastViewModel.chatHistory.observe(
            viewLifecycleOwner
        ) {
            // On a recreated view, LiveData first redelivers the list already copied into
            // chatCells. The reference check skips that list but still submits the cells to the
            // new adapter.
            if (it !== replayedHistory) {
                it.forEach {
                    chatCells.add(ChatMessageCell(it))
                }
            }
            // Only the first delivery after observe is compared, so a later emission of the same
            // list object is added again.
            replayedHistory = null
            addedHistory = it
            // toList() hands the adapter a snapshot, so later additions to chatCells do not change
            // a list it already holds.
            chatAdapter.submit(chatCells.toList()) { scrollToLatest() }
        }
        // 新消息
        var replayedMessage = addedMessage
        (requireActivity() as LiveBroadcastActivity).liveBroadcastViewModel.chatMessage.observe(
            viewLifecycleOwner
        ) {
            // Same replay guard as the history observer, applied to single messages.
            if (it !== replayedMessage) chatCells.add(ChatMessageCell(it))
            replayedMessage = null
            addedMessage = it
            chatAdapter.submit(chatCells.toList()) { scrollToLatest() }
        }

        (requireActivity() as LiveBroadcastActivity).liveBroadcastViewModel.onlineData.observe(
            viewLifecycleOwner, OnlineCountObserver(binding)
        )
        // 查看商品
        binding.cardView.setOnClickListener {
            // A tap before any goods arrive, or on goods with an empty id, does nothing.
            if (::goods.isInitialized && goods.goods_id.isNotEmpty()) {
                val bundle = bundleOf("LIVE_GOODS_ID" to goods.goods_id)
                val intent = Intent(requireContext(), LiveBroadGoodsDetailActivity::class.java)
                if (null != bundle) {
                    intent.putExtras(bundle)
                }
                startActivity(intent)
            }
        }
        // 商品
        (requireActivity() as LiveBroadcastActivity).liveBroadcastViewModel.goodsDetail.observe(viewLifecycleOwner) {
            if (null != it) {
                goods = it
                imageLoader?.load(
                    binding.avatarImage,
                    goods.cover_img
                )
                // An empty or null name hides the name text instead of showing a blank line.
                goods.name.let {
                    if (!it.isNullOrEmpty()) {
                        binding.secondText.setVisible()
                        binding.secondText.text = goods.name
                    } else binding.secondText.setGone()
                }
                goods.discount_price.let {
                    // The literal string "null" is treated as missing too, so discount_price
                    // "null" hides fourthText.
                    if (!it.isNullOrEmpty()&& it!="null") {
                        binding.fourthText.setVisible()
                        binding.fourthText.text = goods.discount_price
                    } else binding.fourthText.setGone()
                }
                goods.price.let {
                    if (!it.isNullOrEmpty()&& it!="null") {
                        binding.thirdText.setVisible()
                        // The list price gets a currency prefix and a strikethrough over the whole
                        // string, so "100" shows as a struck-out "￥100".
                        binding.thirdText.text = SpannableString("￥" + goods.price).apply {
                            setSpan(
                                StrikethroughSpan(),
                                0,
                                this.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    } else binding.thirdText.setGone()
                }
            }
        }
    }
}
