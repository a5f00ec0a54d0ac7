package com.cyrotor.centalinemacau.ui.chat.detail

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import androidx.annotation.RequiresApi
import androidx.core.net.toUri
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapter.ImMessageAdapter
import app.media.audio.PlaybackCallback
import app.media.audio.RecordCallback
import app.chat3.IMMessageTimeCell
import app.chat3.ImMessageCell
import chat.MessageListHelper
import app.chat3.PlayState
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationListener
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.widgets.AudioDialog
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment
import com.netease.nimlib.sdk.msg.attachment.LocationAttachment
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment
import com.netease.nimlib.sdk.msg.model.IMMessage
import app.binding.MessagePanelBinding
import java.io.File
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import listener.BuildingCell
import listener.EditTextFocusChangeScope
import app.navigation.NavigationLauncher
import panel.MultipartPanelHelper
import permission.PermissionRequestScope
import util.setGone
import util.setVisible
import util.showActivityToastMessage

class ChatActivity : BaseActivity() {
    private lateinit var imStaffAccount: String

    companion object {
        fun Context.startChatActivity(imStaffAccount: String) {
            this.startActivity<ChatActivity>("account" to imStaffAccount)
        }
    }

    private fun initIntent() {
        this.intent.extras?.let {
            // A missing key gives an empty account, not null.
            imStaffAccount = it.getString("account", "")
        }
    }

    private val binding: MessagePanelBinding by lazy {
        MessagePanelBinding.inflate(layoutInflater, null, false)
    }

    private lateinit var panelHelper: MultipartPanelHelper

    private lateinit var messageAdapter: ImMessageAdapter

    private var messageListHelper: MessageListHelper? = null

    private val audioPlayer = AudioPlayer.getInstance()

    /**
     * Lazy because provider returns this activity, which cannot serve as a Context until the
     * activity is attached.
     */
    private val audioRecorder by lazy { AudioRecorder.getInstance(provider) }

    private val audioDialog = AudioDialog()

    private val permissionService = PermissionService()
    private val mediaPickerService = MediaPickerService()

    private val chatViewModel: ChatViewModel by viewModels()

    private var messageQuery: ChatMessagePager = ChatMessagePager()
    private var panelOffset = 0
    private var isRecordCancelled = false
    private var needScrollToBottom = false

    private var streamType: Int = AudioManager.STREAM_VOICE_CALL
    //目前正在执行语音播放操作的消息的UUID
    private var playingMessageUuid = "0"

    private val audioPlayStateListener by lazy { AudioPlayStateListener(this) }

    private fun initAudioPlayer() {
        audioPlayer.callback = audioPlayStateListener

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads the extras before anything uses imStaffAccount. Without an "account" extra the
        // lateinit stays unset, and the first send would throw.
        initIntent()
        setContentView(binding.root)
        // Must be created before setupEditor and the audio panel actions, which use panelHelper.
        panelHelper = MultipartPanelHelper(binding.messagePanel).apply {
            this.panelDrawable = ColorDrawable(resources.getColor(R.color.transparent))
        }
        initAudioPlayer()

        setupRecyclerView()
        setupToolbar()
        setupRefresh()
        setupPublish()
        setupEditor()
        setupRoundMiniButton()
        setupActionButton()
        setupRecordPanelButton()
        setupKeyboard()
        initMessageQuery()
        //加载缓存消息
        loadMessage(messageQuery, false)
    }

    /**
     * Runs on lifecycleScope and walks the whole current list. Only the cell whose contentKey
     * equals playingMessageUuid gets the new state and is pushed back to the adapter.
     */
    fun updateAudioPlayStatus(state: PlayState) {
        lifecycleScope.launch {
            val list = messageAdapter.currentList()
            for (i in list) {
                (i as? ImMessageCell)?.run {
                    val from = contentKey == playingMessageUuid
                    if (from) {
                        toCloud()
                        this.playState = state
                        messageAdapter.update(this)
                    }
                }
            }
        }
    }


    private fun setupPublish() {
        app.repo.project.Repository.publish.receiveAsFlow()
            .onEach {
                this@ChatActivity.notifyProjectUpdated()
            }
            .launchIn(lifecycleScope)
    }

    private fun notifyProjectUpdated() {
        app.repo.project.Repository.notifyProjectUpdated()
    }


    private fun setupKeyboard() {
        val keyboard = KeyboardHeightProvider(this)
        binding.root.afterMeasure {
            keyboard.start()
        }
        keyboard.observe(this, Observer {

        })
    }

    private val provider: Context
        get() = this@ChatActivity

    private fun setupRecordPanelButton() {

    }

    private fun setupActionButton() {
        binding.mediaButton.debounceSmartClick(permissionService) {
            request(externalStoragePermissionStringBuilder) {
                denied {
                    app.shortToast("無法獲取圖片許可權")
                }
                allGranted {
                    pickImages()
                }
            }
        }
        binding.albumButton.debounceSmartClick(permissionService) {
            request(externalStoragePermissionStringBuilder) {
                denied {
                    app.shortToast("無法獲取圖片許可權")
                }
                allGranted {
                    pickSingleImage()
                }
            }
        }
        binding.locationButton.setOnClickListener {
            launchLocation()
        }
    }

    private fun pickImages() {
        lifecycleScope.launch {
            mediaPickerService.pickImages(
                this@ChatActivity,
                maxSelection,
                viewLifecycleOwner = this@ChatActivity
            ) { uri, isOriginal ->
                app.shortToast("共選擇${uri.size}張圖片，原圖狀態：${isOriginal}")
                // Each picked Uri is rebuilt from its path alone, and items without a path are
                // skipped.
                uri.forEach { uri ->
                    uri.path?.toUri()?.let {
                        chatViewModel.sendImage(imStaffAccount, it)
                    }
                }
            }
        }
    }

    private fun pickSingleImage() {
        lifecycleScope.launch {
            mediaPickerService.pickImages(this@ChatActivity, 1, viewLifecycleOwner = this@ChatActivity) { uri, isOriginal ->
                if (uri.isEmpty()) return@pickImages
                app.shortToast("共選擇${uri.size}張圖片，原圖狀態：${isOriginal}")
                uri.firstOrNull()?.path?.let { path ->
                    chatViewModel.sendImage(imStaffAccount, path.toUri())
                }
            }
        }
    }

    private fun setupEditor() {
        binding.backButton.setImageResource(R.drawable.audio_button)
        OtherViewStateModifier.editTextFocusable(
            binding.inputField,
            panelHelper,
            EditTextFocusBlock.instance
        )
        binding.inputField.addTextChangedListener(InputTextWatcher(binding))
        binding.sendButton.debounceClick {
            val editText = binding.inputField.text?.toString()
            // Null or empty input sends nothing.
            if (editText.isNullOrEmpty()) return@debounceClick
            chatViewModel.sendText(imStaffAccount, editText)
        }
    }

    private fun launchLocation() = request(
        Permission.ACCESS_FINE_LOCATION,
        Permission.ACCESS_COARSE_LOCATION
    ) {
        denied { shortToast("定位许可被拒绝......") }
        allGranted { fetchLocation() }
    }

    private var currentLocation: AMapLocation? = null
    private var mapClient: Client? = null

    /**
     * Each fix that arrives is sent as a location message and is also kept in currentLocation.
     */
    private fun fetchLocation() {
        mapClient = AMap.getInstance(app).attachLCOS(listener = AMapLocationListener {
            app.shortToast("获取定位成功")
            currentLocation = it

            chatViewModel.sendLocation(imStaffAccount, it)
        })
        mapClient?.startLocation()
    }

    private val externalStoragePermissionStringBuilder: PermissionResultBuilder.Initializer
        /**
         * Asks for read access and manage access together; denial shows a toast in the callers.
         */
        @RequiresApi(Build.VERSION_CODES.Q)
        get() = permissionRequest(Permission.READ_EXTERNAL_STORAGE, Permission.MANAGE_EXTERNAL_STORAGE)

    private fun setupRecyclerView() {
        messageAdapter = ImMessageAdapter()
        messageAdapter.add(Object(), ViewClickBlock.instance, EditTextFocusBlock.instance)
        binding.messageList.adapter = messageAdapter

        // Resets paging before reloading, so the server load starts again from the first page and
        // scrolls to the bottom.
        binding.storageButton.debounceClick {
            initMessageQuery()
            loadRemoteMessage(messageQuery, true)
        }
    }

    /**
     * Replaces the pager with a fresh one rather than mutating it. Page counters are zeroed, the
     * anchor is cleared and totalCount is -1.
     */
    private fun initMessageQuery() {
        messageQuery = ChatMessagePager().apply {
            pageTime = System.currentTimeMillis()
            currentIndex = 0

            pageTime = 0
            totalPage = 0
            pageIndex = 0
            anchor = null
            totalCount = -1

        }
    }

    private fun setupRefresh() {
        binding.refreshLayout.setOnLoadMoreListener { loadMessage(messageQuery, false) }
        OtherViewStateModifier.applySearchBar(binding.searchBar, onPrimaryButtonClick = {})
        OtherViewStateModifier.applyRecycler(
            binding.refreshLayout,
            scrollListener = MessageListScrollListener(binding, this)
        )
    }

    private fun setupRoundMiniButton() {
        binding.verifyButton.debounceClick {
            request(externalStoragePermissionStringBuilder) {
                denied {

                }
                allGranted {

                }
            }
        }
    }

    private fun setupToolbar() {
        binding.backButton.debounceClick { finish() }
        binding.moreButton.debounceClick { shortToast("該功能尚未開通") }
    }

    private fun loadMessage(query: ChatMessagePager, b: Boolean) {
        // false reads cached messages and true reads from the server. In both cases the load-more
        // indicator is cleared when the flow completes, whether the load succeeded or not.
        if (!b) {
            chatViewModel.loadLocalMessage(query)
                .onEach {
                    publishMessageList(it, query, true)
                }
                .onCompletion {
                    //清理标志位
                    binding.refreshLayout.finishLoadMore()
                }
                .launchIn(lifecycleScope)
        } else {
            chatViewModel.loadRemoteMessage(query)
                .onEach {
                    publishMessageList(it, query, true)
                }
                .onCompletion {
                    binding.refreshLayout.finishLoadMore()
                }
                .launchIn(lifecycleScope)
        }

    }

    /**
     * Unlike loadMessage, this path lets the caller pick the scroll behaviour. It does not clear
     * the load-more indicator on completion.
     */
    private fun loadRemoteMessage(query: ChatMessagePager, scrollToBottom: Boolean) {
        chatViewModel.loadRemoteMessage(query)
            .onEach { publishMessageList(it, query, scrollToBottom) }
            .launchIn(lifecycleScope)
    }

    private fun publishMessageList(
        list: List<ImMessageCell>,
        query: ChatMessagePager,
        scrollToBottom: Boolean
    ) {
        // Time cells are inserted first and the result is reversed. The newest message therefore
        // ends up at the bottom, which is why scrolling to size - 1 shows the latest one.
        messageAdapter.submitList(list.addTimeCell().reversed())

        // Jumps to the bottom only when the first page is shown and the caller asked for it.
        // Otherwise the load-more indicator is stopped.
        if (query.isTopPage && scrollToBottom) {
            binding.messageList.scrollToPosition(messageAdapter.currentList().size() - 1)
        } else binding.refreshLayout.finishLoadMore()
    }

    /**
     * Runs during construction, before onCreate, so the map instance and chat model registration
     * are ready when setup begins.
     */
    init {
        AMap.getInstance(app)
        ChatRegistrar.registerChatModel()
    }


    private class InputTextWatcher(private val binding: MessagePanelBinding) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            // The title shows only while there is text, and the more button only while the field
            // is empty.
            binding.titleText.isVisible = !s.isNullOrEmpty()
            binding.moreButton.isVisible = s.isNullOrEmpty()
        }
    }


    //*****************************************聊天界面视图覆写
    private class MessageListScrollListener(
        private val binding: MessagePanelBinding,
        private val activity: ChatActivity
    ) : RecyclerView.OnScrollListener() {

        override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(binding.messageList, dx, dy)
            val layoutManager = view.layoutManager

            layoutManager?.let {
                if (it is LinearLayoutManager) {
                    val childCount = view.childCount
                    // With no children there is no last view to measure, so the previous offset is
                    // kept.
                    if (childCount > 0) {
                        // 获取最后一个可见的 view
                        val lastItemView = view.getChildAt(childCount - 1)
                        // Gap in pixels between the bottom of the last visible row and the list's
                        // padded bottom edge. For example, a height of 1000, padding of 20 and a
                        // last row ending at 900 give 80.
                        activity.panelOffset =
                            view.height - view.paddingBottom - lastItemView.bottom
                    }
                }
            }
        }
    }

    private class EditTextFocusBlock : (EditTextFocusChangeScope) -> Unit {
        override fun invoke(scope: EditTextFocusChangeScope) {}

        companion object {
            val instance = EditTextFocusBlock()
        }
    }

    private class ViewClickBlock : (BuildingCell) -> Unit {
        override fun invoke(p1: BuildingCell) {}

        companion object {
            val instance = ViewClickBlock()
        }
    }


    private class AudioPlayStateListener(private val activity: ChatActivity) : PlaybackCallback() {
        override fun handleStop() {
            activity.updateAudioPlayStatus(PlayState.NotPlayed)
        }

        override fun handlePrepared() {
            activity.updateAudioPlayStatus(PlayState.Playing)
        }


        override fun handleError() {
            activity.showActivityToastMessage("播放失败！")
        }
    }

    private class ReceivedMessageAction(
        private val activity: ChatActivity,
        private val message: IMMessage
    ) : () -> Unit {

        /**
         * If needScrollToBottom is set, it is cleared before scrolling, so only the first received
         * message after it was set causes a jump.
         */
        override fun invoke() {
            activity.messageListHelper?.addMessage(message)
            if (activity.needScrollToBottom) {
                activity.needScrollToBottom = false
                activity.binding.messageList.scrollToPosition(
                    activity.messageAdapter.currentList().size() - 1
                )
            }
        }
    }

    private class MessageMenuAction(
        private val activity: ChatActivity,
        private val currentPosition: Int,
        private val itemCell: ImMessageCell,
        private val messageType: Int
    ) : (Int) -> Unit {

        override fun invoke(i: Int) {
            // Menu index 0 deletes, 1 revokes, 2 copies the text and 3 plays an audio attachment.
            // Any other index does nothing.
            when (i) {
                0 -> {
                    val list = activity.messageAdapter.currentList()
                    val isLastMsg = currentPosition == list.size() - 1
                    val nextPosition = currentPosition + 1
                    // Bounds are checked first so that deleting the final row never reads past the
                    // end of the list.
                    val isNextTimeCell =
                        nextPosition >= 0 && nextPosition < list.size() && list[nextPosition] is IMMessageTimeCell
                    val prePosition = currentPosition - 1
                    // 删除后其前面的时间标签不再属于任何消息时一并移除
                    val removePreTimeCell = (isLastMsg || isNextTimeCell) &&
                            prePosition >= 0 && prePosition < list.size() &&
                            activity.messageAdapter.currentList()[prePosition] is IMMessageTimeCell
                    activity.chatViewModel.deleteMessage(itemCell.getIMMessage())
                    // The message is removed before its label. The label sits at a lower index, so
                    // removing the message first leaves prePosition pointing at the label.
                    list.removeItemAt(currentPosition)

                    if (removePreTimeCell) {
                        list.removeItemAt(prePosition)
                    }
                }
                1 -> activity.chatViewModel.revokeMessage2(itemCell.getIMMessage())
                2 -> {
                    val o = activity.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                    o?.let {
                        val clip = ClipData.newPlainText("Label", itemCell.getIMMessage().content)
                        it.setPrimaryClip(clip)
                        activity.showActivityToastMessage("複製成功")
                    }
                }

                3 -> {
                    val attachment = itemCell.getIMMessage().attachment
                    if (attachment is AudioAttachment) {

                        // A messageType equal to this constant plays through the earpiece stream;
                        // every other type plays through the music stream.
                        activity.streamType = if (messageType == 2131952231) {
                            AudioManager.STREAM_VOICE_CALL  //听筒
                        } else {
                            AudioManager.STREAM_MUSIC   //扬声器
                        }

                        // Any clip already playing is stopped first, so only one message plays at
                        // a time.
                        if (activity.audioPlayer.isPlaying) activity.audioPlayer.stop()
                        activity.audioPlayer.setDataSource(attachment.path)
                        activity.audioPlayer.start(activity.streamType)
                        // Recorded after start() so the play-state callbacks mark this message's
                        // cell. updateAudioPlayStatus matches cells by contentKey against this
                        // value.
                        activity.playingMessageUuid = itemCell.contentKey
                    }
                }
            }
        }
    }

    private class LocationNavigationListener(
        private val activity: ChatActivity,
        private val currentAttachment: MsgAttachment
    ) : DialogInterface.OnClickListener {

        override fun onClick(dialog: DialogInterface?, which: Int) {
            when (which) {
                0 -> {
                    // Each option casts the attachment to LocationAttachment, so this listener is
                    // only valid for location messages.
                    val location = currentAttachment as LocationAttachment
                    NavigationLauncher.navigateWithFirstMap(
                        activity,
                        location.latitude,
                        location.longitude,
                        location.address
                    )
                }
                1 -> {
                    val location = currentAttachment as LocationAttachment
                    NavigationLauncher.navigateWithSecondMap(
                        activity,
                        location.latitude,
                        location.longitude,
                        location.address
                    )
                }
                2 -> {
                    val location = currentAttachment as LocationAttachment
                    NavigationLauncher.navigateWithThirdMap(
                        activity,
                        location.latitude,
                        location.longitude,
                        location.address
                    )
                }
            }
        }
    }

    //监听音频录制事件
    private class AudioRecordListener(private val activity: ChatActivity) : RecordCallback() {
        /**
         * A saved recording also sets isRecordCancelled. The dialog is hidden only when it is
         * attached and showing. A null file hides the dialog without sending anything.
         */
        override fun onRecordSaved(file: File?, duration: Long) {
            activity.isRecordCancelled = true

            if (activity.audioDialog.isAdded && activity.audioDialog.dialog?.isShowing == true) {
                activity.audioDialog.dialog?.hide()
            }
            file ?: return
            activity.chatViewModel.sendAudio(activity.imStaffAccount, file, duration)
        }

        /**
         * The dialog is reused once it has been added; it is shown through the fragment manager
         * only the first time.
         */
        override fun onRecordBegin() {
            activity.isRecordCancelled = false

            if (activity.audioDialog.isAdded) {
                activity.audioDialog.dialog?.show()
            } else {
                activity.audioDialog.show(activity.supportFragmentManager, "AUDIO")
            }
        }

        /**
         * The elapsed time is passed in whole seconds. For example, 60500 ms becomes 60.
         */
        override fun onMaxTimeReached(currentTimeMs: Int) {
            activity.isRecordCancelled = true
            activity.audioDialog.onTimeError(1, currentTimeMs / 1000)
        }

        override fun onRecordTooShort() {
            activity.isRecordCancelled = true
            activity.audioDialog.onTimeError(0)
        }

        override fun onTick() {
            //刷新音量
            activity.runOnUiThread { updateVoiceLevel(activity) }
        }

        companion object {
            private fun updateVoiceLevel(activity: ChatActivity) {
                activity.audioDialog.setVoiceLevel(activity.audioRecorder.currentRecordMaxAmplitude)
            }
        }


    }


    private val audioPanelLaunchBlock: AudioPanelLaunchBlock
        get() = AudioPanelLaunchBlock(binding, this)

    private class AudioPanelLaunchBlock(private val binding: MessagePanelBinding, private val activity: ChatActivity) : (PermissionRequestScope) -> Unit {
        override fun invoke(p1: PermissionRequestScope) = configureLaunch(p1)

        private fun configureLaunch(scope: PermissionRequestScope) {
            scope.allGranted(AudioButtonToggleAction(binding, activity))
            scope.denied(NoOpAction.instance)
        }

        private class AudioButtonToggleAction(
            private val binding: MessagePanelBinding,
            private val activity: ChatActivity
        ) : () -> Unit {

            override fun invoke() = toggleAudioPanel()

            /**
             * Toggles between voice and keyboard input. Switching to voice clears the typed text
             * and resets the panel; switching back restores the keyboard state.
             */
            private fun toggleAudioPanel() {
                if (binding.audioRecordButton.isVisible.not()) {
                    activity.panelHelper.resetState()
                    binding.audioRecordButton.setVisible()
                    binding.backButton.setImageResource(R.drawable.ic_keyboard)
                    binding.inputField.setText(null)
                } else {
                    binding.backButton.setImageResource(R.drawable.audio_button)
                    activity.panelHelper.toKeyboardState()
                    binding.audioRecordButton.setGone()
                }
            }
        }

        private class NoOpAction : () -> Unit {
            override fun invoke() {}

            companion object {
                val instance = NoOpAction()
            }
        }
    }


    private val primaryActionBlock: PrimaryActionBlock
        get() = PrimaryActionBlock(this)

    private class PrimaryActionBlock(private val activity: ChatActivity) :
        (PermissionRequestScope) -> Unit {
        override fun invoke(p1: PermissionRequestScope) = configureLaunch(p1)
        private fun configureLaunch(scope: PermissionRequestScope) {
            scope.allGranted(PrimaryActionHandler(activity))
            scope.denied(NoOpAction.instance)
        }

        private class PrimaryActionHandler(private val activity: ChatActivity) : () -> Unit {
            override fun invoke() = performPrimaryAction()

            private fun performPrimaryAction() {
                activity.pickImages()
            }
        }

        private class NoOpAction : () -> Unit {
            override fun invoke() {}

            companion object {
                val instance = NoOpAction()
            }
        }
    }

    private val secondaryActionBlock: SecondaryActionBlock
        get() = SecondaryActionBlock(this)

    private class SecondaryActionBlock(private val activity: ChatActivity) :
        (PermissionRequestScope) -> Unit {
        override fun invoke(p1: PermissionRequestScope) = configureLaunch(p1)
        private fun configureLaunch(scope: PermissionRequestScope) {
            scope.allGranted(SecondaryActionHandler(activity))
            scope.denied(NoOpAction.instance)
        }

        private class SecondaryActionHandler(private val activity: ChatActivity) : () -> Unit {
            override fun invoke() = performSecondaryAction()

            private fun performSecondaryAction() {
                activity.pickSingleImage()
            }
        }

        private class NoOpAction : () -> Unit {
            override fun invoke() {}

            companion object {
                val instance = NoOpAction()
            }
        }
    }

    private val tertiaryActionBlock
        get() = TertiaryActionBlock(this)

    private class TertiaryActionBlock(private val activity: ChatActivity) :
        (PermissionRequestScope) -> Unit {
        override fun invoke(p1: PermissionRequestScope) = configureLaunch(p1)
        private fun configureLaunch(scope: PermissionRequestScope) {
            // Unlike the other action blocks, no denied handler is registered here.
            scope.allGranted(TertiaryActionHandler(activity))
        }

        private class TertiaryActionHandler(private val activity: ChatActivity) : () -> Unit {
            override fun invoke() = performTertiaryAction()
            private fun performTertiaryAction() {
                activity.launchLocation()
            }
        }
    }
    //*****************************************


    override fun onBackPressed() {
        // Back first closes the tool window if it is open, and leaves the activity only when it is
        // already closed.
        if (binding.toolWindow.isVisible) {
            toggleToolWindow()
            return
        }
        super.onBackPressed()
    }

    private fun toggleToolWindow() {
        binding.backButton.setImageResource(R.drawable.audio_button)
        binding.audioRecordButton.setGone()
        panelHelper.toKeyboardState()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
        // The recorder's handler thread is torn down each time the activity pauses.
        audioRecorder.destroyHandlerThread()
    }

    fun sendMessage(cell: ImMessageCell) {
        chatViewModel.sendMessage(cell)
    }


    override fun onDestroy() {
        super.onDestroy()
        // Stops location updates started by fetchLocation; if no location was ever requested,
        // nothing happens.
        mapClient?.stopLocation()
    }

}
