/*
 * Runs a chat screen on the NIM SDK. It resolves or creates a team id, loads and pages history
 * through ChatViewModel, and shows messages, time separators and property cards in one
 * DiamondCellHolder list. onCreate calls initViews first, so the adapters exist before any
 * observer can fire. It then either uses the IM_GROUP_ID extra directly or creates the team and
 * continues from that result; on both paths observeViewModel runs before handleIntentExtras, which
 * turns the launching screen's property extras into custom card messages. Received, sent,
 * status-changed and revoked messages come through separate observers that append to, patch or
 * remove from the same adapter list, and imStaffAccount is the session id that nearly every send
 * and query needs.
 */
package com.cyrotor.centalinemacau.ui.chat.detail

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.media.AudioManager
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.message.AudioMessageItem
import chat.bubble.AudioMessageItem as BubbleAudioItem
import app.adapter.CellCallbacks
import app.adapter.CellListAdapter
import app.chat2.DiamondCellHolder
import app.adapter.Identifiable
import com.baidu.mobstat.StatService
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.response.BookDetail
import com.cyrotor.centalinemacau.data.response.BuildingDetailResponse
import com.cyrotor.centalinemacau.data.response.CreateGroupChatResponse
import com.cyrotor.centalinemacau.data.response.Estate360Response
import com.cyrotor.centalinemacau.data.response.HouseExpertInfoResponse
import com.cyrotor.centalinemacau.data.response.InformationPlatformResponse
import com.cyrotor.centalinemacau.data.response.OneHandDetailResponse
import com.cyrotor.centalinemacau.data.response.PropertyDorleNiaResponse
import com.cyrotor.centalinemacau.data.response.ShopDetailResponse
import com.cyrotor.centalinemacau.ui.building.detail.BuildingDetailActivity
import com.cyrotor.centalinemacau.ui.chat.custom.CustomBaseAttachment
import com.cyrotor.centalinemacau.ui.chat.custom.IME360Attachment
import com.cyrotor.centalinemacau.ui.chat.custom.IMEstateBookHouseAttachment
import com.cyrotor.centalinemacau.ui.chat.custom.IMNewHouseAttachment
import com.cyrotor.centalinemacau.ui.chat.custom.IMRentAttachment
import com.cyrotor.centalinemacau.ui.chat.custom.IMSaleAndRentAttachment
import com.cyrotor.centalinemacau.ui.chat.custom.IMSaleAttachment
import com.cyrotor.centalinemacau.ui.chat.custom.IMShopAttachment
import com.cyrotor.centalinemacau.ui.chat.image.IMImageBrowserActivity
import com.cyrotor.centalinemacau.ui.chat.location.LocationActivity
import com.cyrotor.centalinemacau.ui.estate360.Estate360DetailActivity
import com.cyrotor.centalinemacau.ui.estatebook.detail.EstateBookDetailActivity
import com.cyrotor.centalinemacau.ui.shops.detail.ShopsDetailActivity
import com.cyrotor.centalinemacau.ui.video.VideoPlayerActivity
import com.cyrotor.centalinemacau.widgets.AudioDialog
import com.cyrotor.centalinemacau.widgets.ComplaintBottomDialog
import com.effective.android.panel.PanelSwitchHelper
import com.effective.android.panel.interfaces.ContentScrollMeasurer
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.media.player.AudioPlayer
import com.netease.nimlib.sdk.media.player.OnPlayListener
import com.netease.nimlib.sdk.media.record.AudioRecorder
import com.netease.nimlib.sdk.media.record.IAudioRecordCallback
import com.netease.nimlib.sdk.media.record.RecordType
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment
import com.netease.nimlib.sdk.msg.attachment.LocationAttachment
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment
import com.netease.nimlib.sdk.msg.model.IMMessage
import dagger.hilt.android.AndroidEntryPoint
import app.binding.MessagePanelBinding
import app.sharehistory.ChatEntity
import app.emoji.EmojiData
import app.emoji.EmojiItem

import image.ImageLoader
import java.io.File
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.math.roundToInt
import app.permission.ActivityForResultFactory
import app.permission.PermissionForFragmentFactory
import app.chat3.IMMessageHistoryParams
import app.chat3.IMMessageTimeCell
import app.chat3.ImMessageCell
import app.chat3.PlayState
import app.tools.ToolItem
import app.tools.ToolType
import app.util.CallbackPair
import app.util.KvStore
import app.util.LambdaObserver
import app.util.ResultForwarder
import app.util.toMessageItem
import app.util.buildMessageItems
import app.util.collectImageUuids
import app.util.dpToPx
import app.util.filterBySession
import app.util.getLocalSendTime
import app.util.gone
import app.util.isTimeGapExceeded
import app.util.setOnDebouncedClickListener
import app.util.setToolbarTitleTinted
import app.util.setupToolbar
import app.util.showMessageActions
import app.util.showActivityToastMessage

@AndroidEntryPoint
class ChatActivity : Hilt_ChatActivity<MessagePanelBinding>() {
    /**
     * Built in onStart only while uninitialized, so the same helper survives stop and start;
     * onBackPressed and the message list's scroll listener both read it, so they rely on onStart
     * having run.
     */
    lateinit var panelHelper: PanelSwitchHelper
    /**
     * Paging parameters for history, created in observeViewModel only when imStaffAccount is
     * initialized. While null, neither the first load nor pull-to-refresh requests history, and a
     * short page is always treated as the oldest page.
     */
    var messageQuery: IMMessageHistoryParams? = null

    /**
     * Contact read from IM_CHAT_ACCOUNT. It supplies the toolbar title and the complaint dialog
     * ids, and it supplies the ids for team creation when no group id was passed.
     */
    var chatAccount: ChatAccount? = null

    /**
     * Together with roomNumber, read from the intent in onCreate and forwarded unchanged to the
     * 360 detail screen when a 360 card is tapped.
     */
    var roomName: String? = null
    var roomNumber: String? = null
    /**
     * Read from SALE_TYPE. It decides which card class the shop and building extras produce, and
     * it is also copied as text into every card built from those extras.
     */
    var saleType: String? = null
    var propertyId: String? = null
    /**
     * Read from SHOW_QR_TEXT, defaulting to true; when false, sendGreetingIfNew sends nothing even
     * for a newly created team.
     */
    var showQrText = true
    /**
     * Agency key embedded as the second field of every outgoing card; where it is converted with
     * toString(), a null key becomes the text "null".
     */
    var agencyKeyId: String? = null

    /**
     * Team id of the current session. onCreate assigns it from IM_GROUP_ID or "" before anything
     * reads it, so the isInitialized guards elsewhere pass even while it is still the empty
     * string.
     */
    lateinit var imStaffAccount: String
    /**
     * Assigned only on the team-creation path in onCreate, so sendGreetingIfNew has to check
     * isInitialized before reading it.
     */
    lateinit var createGroupChatResponse: CreateGroupChatResponse

    /**
     * Created in initViews. messageObserver and the observers registered in observeViewModel all
     * read or change its list, so none of them may run before initViews.
     */
    lateinit var messageAdapter: DiamondCellHolder
    lateinit var chatToolAdapter: CellListAdapter
    lateinit var chatEmojiAdapter: CellListAdapter

    /**
     * Subtracted from the panel library's default scroll distance in the measurer built in
     * onStart; at 0 the default distance is used unchanged.
     */
    var panelOffset = 0
    var greetingEnabled = true

    /**
     * Stream passed to audioPlayer.start. Long-press action 3 toggles it between STREAM_MUSIC and
     * STREAM_VOICE_CALL, and the menu label always names the stream that is not current.
     */
    var audioStreamType = AudioManager.STREAM_MUSIC
    /**
     * Uuid of the audio message whose playback was started last. updateAudioPlayStatus uses it to
     * find the cell or cells whose playing state the player callbacks change.
     */
    var playingMessageUuid: String? = null
    /**
     * While false, ACTION_MOVE on the voice button switches the record dialog between its cancel
     * and recording modes.
     */
    var recordStopped = false

    /**
     * Shown by the recorder when recording starts and dismissed on success, failure or cancel; on
     * release, its uiMode decides whether the recording is discarded.
     */
    var audioDialog = AudioDialog()

    @Inject
    lateinit var activityForResultFactory: ActivityForResultFactory

    @Inject
    lateinit var permissionForFragmentResultFactory: PermissionForFragmentFactory

    /**
     * Page name passed to StatService in onResume and onPause. It is lazy because resources are
     * not ready while the activity is being constructed.
     */
    private val titleText by lazy { resources.getString(R.string.nav_title_chat) }

    internal val chatViewModel by viewModels<ChatViewModel>()
    private val buildingDetailViewModel by viewModels<BuildingDetailChatViewModel>()

    /**
     * Lazy so the activity context is usable when the player is built. Every end of playback
     * (completion, interrupt, error) maps to NotPlayed, and each onPlaying progress callback maps
     * to Playing, so the cell found through playingMessageUuid tracks the player.
     */
    private val audioPlayer by lazy {
        AudioPlayer(this, null, object : OnPlayListener {
            override fun onPrepared() {}

            override fun onCompletion() {
                updateAudioPlayStatus(PlayState.NotPlayed)
            }

            override fun onInterrupt() {
                updateAudioPlayStatus(PlayState.NotPlayed)
            }

            override fun onError(error: String?) {
                updateAudioPlayStatus(PlayState.NotPlayed)
            }

            override fun onPlaying(curPosition: Long) {
                updateAudioPlayStatus(PlayState.Playing)
            }
        })
    }

    /**
     * AAC recorder with a limit passed as 60. Each callback that ends a recording dismisses the
     * dialog, and only a successful recording with a non-null file is sent as an audio message to
     * imStaffAccount.
     */
    private val audioRecorder: AudioRecorder by lazy {
        AudioRecorder(this, RecordType.AAC, 60, object : IAudioRecordCallback {
            override fun onRecordReady() {}

            override fun onRecordStart(audioFile: File?, recordType: RecordType?) {
                // The dialog is shown with an empty tag; its uiMode is later read on ACTION_UP to
                // choose between cancel and send.
                audioDialog.show(supportFragmentManager, "")
            }

            override fun onRecordSuccess(audioFile: File?, audioLength: Long, recordType: RecordType?) {
                // The isAdded check means dismiss is called only while the dialog is attached to
                // the fragment manager.
                if (audioDialog.isAdded) {
                    audioDialog.dismiss()
                }
                // A null file sends nothing; the recorded length is passed through to the view
                // model unchanged.
                if (audioFile != null) {
                    chatViewModel.sendAudio(imStaffAccount, audioFile, audioLength)
                }
            }

            override fun onRecordFail() {
                if (audioDialog.isAdded) {
                    audioDialog.dismiss()
                }
            }

            override fun onRecordCancel() {
                if (audioDialog.isAdded) {
                    audioDialog.dismiss()
                }
            }

            override fun onRecordReachedMaxTime(maxTime: Int) {
                // Passing false here matches the normal release path in the touch listener, so
                // reaching the limit sends the recording, whereas the cancel path passes true.
                audioRecorder.completeRecord(false)
            }
        })
    }

    /**
     * Registered while the activity is constructed, as the Activity Result API requires before the
     * activity starts; only RESULT_OK results that carry clip data are walked, item by item.
     */
    private val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                val clipData = result.data?.clipData
                if (clipData != null) {
                    for (index in 0 until clipData.itemCount) {
                    }
                }
            }
        }

    /**
     * Receives new messages from NIM. The same instance is passed to observeReceiveMessage to
     * register and to unregister, so it must stay a single field instead of a fresh lambda each
     * time.
     */
    private val messageObserver: Observer<List<IMMessage>> = Observer { messages ->
        val lastItem = messageAdapter.currentItem()
        // The anchor is null when the list is empty or its current item is a time separator; in
        // that case no separator is considered for the new batch.
        val anchorMessage = if (lastItem != null && lastItem is ImMessageCell) lastItem.message else null

        // 只保留当前会话的消息
        val received = messages.filterBySession(imStaffAccount)
        if (received.isNotEmpty()) {
            val items = ArrayList<Identifiable>()
            // The received messages are turned into cells relative to the anchor before any
            // separator is added.
            items.addAll(received.buildMessageItems(anchorMessage))
            // The separator goes after the new cells and carries the first received message's
            // server time; it is added only when that message's gap from the anchor is exceeded.
            if (anchorMessage != null && received[0].isTimeGapExceeded(anchorMessage)) {
                items.add(IMMessageTimeCell(received[0].time))
            }
            // append adds to the end of the list, so received messages always land after
            // everything already shown.
            messageAdapter.append(items)

            // 停在倒数第二条时自动滚到最新消息
            val layoutManager = binding.messageList.layoutManager
            if (layoutManager != null && layoutManager is LinearLayoutManager) {
                if (messageAdapter.itemCount > 1) {
                    // itemCount here already includes the appended cells. Example: with 10 cells
                    // shown and the user seeing position 9, one new cell makes 11, and 9 == 11 -
                    // 2, so the view jumps to position 10.
                    if (layoutManager.findLastVisibleItemPosition() == messageAdapter.itemCount - 2) {
                        scrollToLatestMessage()
                    }
                }
            }
        }
    }

    /**
     * Supplies the view binding to the Hilt-generated base class, which inflates it for this
     * activity.
     */
    override fun inflate(): MessagePanelBinding =
        MessagePanelBinding.inflate(layoutInflater)

    // 每个房源卡片在三小时（10800 秒）内只发送一次
    fun sendPropertyCard(houseId: Int, attachment: CustomBaseAttachment, houseKey: String) {
        // Observed as LiveData. Only the first emission is handled, and the stored timestamp is
        // compared against the current clock then.
        var handled = false
        // observeChat yields the stored record for this house and account, or null if none exists;
        // the handled flag stops later emissions from running the branches again.
        buildingDetailViewModel.observeChat(houseId, imStaffAccount).observe(this) { chat ->
            if (handled) return@observe
            handled = true
            // Epoch seconds kept as text, because ChatEntity.time is a string that the next branch
            // parses back with toLong.
            val now = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()).toString()
            // No stored record: this is the first card for the pair, so it is sent and the send
            // time is recorded.
            if (chat == null) {
                chatViewModel.sendCustomMessage(imStaffAccount, attachment)
                buildingDetailViewModel.insertChat(ChatEntity(
                    houseId = houseId,
                    agency = imStaffAccount,
                    rt = houseKey,
                    time = now
                ))
            } else if (TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) - chat.time.toLong() >= 10800L) {
                chatViewModel.sendCustomMessage(imStaffAccount, attachment)
                buildingDetailViewModel.insertChat(ChatEntity(
                    houseId = houseId,
                    agency = imStaffAccount,
                    rt = houseKey,
                    time = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()).toString()
                ))
            } else {
                // Inside the window the card is not sent, but a record carrying the current time
                // is still inserted for this house and account.
                buildingDetailViewModel.insertChat(ChatEntity(
                    houseId = houseId,
                    agency = imStaffAccount,
                    rt = houseKey,
                    time = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()).toString()
                ))
            }
        }
    }

    /**
     * Opens the gallery for up to nine images with the camera entry off. All picked real paths are
     * passed in one view model call; cancelling sends nothing.
     */
    fun pickImages() {
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())
            .maxSelectNum(9)
            .isCamera(false)
            .imageEngine(GlideEngine.createGlideEngine())
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: List<LocalMedia>?) {
                    if (result != null) {
                        chatViewModel.sendImageMessages(imStaffAccount, result.map { it.realPath })
                    }
                }

                override fun onCancel() {
                }
            })
    }

    /**
     * Each extra is checked on its own, so one launch can send several cards. Single-item extras
     * go through sendPropertyCard and its three-hour rule, while every entry of IM_EXTRA is sent
     * at once with no throttle.
     */
    fun handleIntentExtras() {
        saleType = intent.getStringExtra("SALE_TYPE")
        propertyId = intent.getStringExtra("PROPERTY_ID")
        showQrText = intent.getBooleanExtra("SHOW_QR_TEXT", true)

        val buildingDetail = intent.getParcelableExtra<BuildingDetailResponse>("BDA_IM_EXTRA")
        val oneHandDetail = intent.getParcelableExtra<OneHandDetailResponse>("OHD_IM_EXTRA")
        val shopDetail = intent.getParcelableExtra<ShopDetailResponse>("SHOP_DETAIL_IM_EXTRA")
        val bookDetail = intent.getParcelableExtra<BookDetail>("EB_IM_EXTRA")
        val expertEstate = intent.getParcelableExtra<HouseExpertInfoResponse.Estate>("HOUSE_EXPERT_INFO_IM_EXTRA")

        if (bookDetail != null) {
            val estatesPics = bookDetail.estatesPics
            // The cover is the first picture's path, or "" when there are no pictures or the first
            // path is null.
            val coverUrl = if (estatesPics.isNullOrEmpty()) "" else estatesPics[0].path ?: ""
            val attachment = IMEstateBookHouseAttachment(
                "0",
                agencyKeyId ?: "",
                bookDetail.estatesNo ?: "",
                saleType ?: "",
                bookDetail.estateName ?: "",
                coverUrl,
                bookDetail.keyId ?: "",
                "5"
            )
            // The house id is the hash of keyId, or 0 when keyId is null; the third argument turns
            // a null keyId into the text "null".
            sendPropertyCard(bookDetail.keyId?.hashCode() ?: 0, attachment, bookDetail.keyId.toString())
        }

        if (expertEstate != null) {
            val estatesPics = expertEstate.estatesPics
            val coverUrl = if (estatesPics.isNullOrEmpty()) "" else estatesPics[0].path ?: ""
            val attachment = IMEstateBookHouseAttachment(
                "0",
                agencyKeyId ?: "",
                expertEstate.estatesNo ?: "",
                saleType ?: "",
                expertEstate.estateName ?: "",
                coverUrl,
                expertEstate.keyId ?: "",
                "5"
            )
            sendPropertyCard(expertEstate.keyId?.hashCode() ?: 0, attachment, expertEstate.keyId.toString())
        }

        if (oneHandDetail != null) {
            val estatesPics = oneHandDetail.estatesPics
            val coverUrl = if (estatesPics.isNullOrEmpty()) "" else estatesPics[0].path ?: ""
            // keyId fills both the third and the seventh field of the new-house card, and the last
            // field is "1".
            val attachment = IMNewHouseAttachment(
                "0",
                agencyKeyId ?: "",
                oneHandDetail.keyId ?: "",
                saleType ?: "",
                oneHandDetail.estateName ?: "",
                coverUrl,
                oneHandDetail.keyId ?: "",
                "1"
            )
            sendPropertyCard(oneHandDetail.keyId?.hashCode() ?: 0, attachment, oneHandDetail.keyId.toString())
        }

        if (shopDetail != null) {
            val imgs = shopDetail.imgs
            // Falls back to "" when there are no images; a null path on the first image becomes
            // the text "null".
            val shopImg = if (imgs.isNullOrEmpty()) "" else if (imgs.isNotEmpty()) imgs[0].path.toString() else ""

            // Both branches build the same shop card with type "4", so a rent spelling and any
            // other saleType differ only in the saleType text carried inside the card.
            val attachment = when (saleType) {
                "R", "租", "放租" -> {
                    IMShopAttachment("0",
                        agencyKeyId.toString(),
                        shopDetail.reference.toString(),
                        saleType ?: "",
                        shopDetail.roomTitle.toString(),
                        shopImg,
                        "4",
                        shopDetail.price.toString(),
                        shopDetail.moPrice.toString(),
                        propertyId ?: "",
                        shopDetail.grossArea.toString(),
                        shopDetail.transactionType,
                        shopDetail.rent.toString(),
                        shopDetail.moRent.toString(),
                        shopDetail.nature)
                }
                else -> {
                    IMShopAttachment("0",
                        agencyKeyId.toString(),
                        shopDetail.reference.toString(),
                        saleType ?: "",
                        shopDetail.roomTitle.toString(),
                        shopImg,
                        "4",
                        shopDetail.price.toString(),
                        shopDetail.moPrice.toString(),
                        propertyId ?: "",
                        shopDetail.grossArea.toString(),
                        shopDetail.transactionType,
                        shopDetail.rent.toString(),
                        shopDetail.moRent.toString(),
                        shopDetail.nature)
                }
            }
            // Shop cards are keyed by the hash of propertyId, not by a field of the shop detail,
            // for the three-hour rule.
            sendPropertyCard(propertyId?.hashCode() ?: 0, attachment, propertyId.toString())
        }

        if (buildingDetail != null) {
            // Every field here goes through toString() on a nullable chain, so a missing building
            // or field is sent as the text "null".
            val propertyNo = buildingDetail.building?.propertyNo.toString()
            val buildingName = buildingDetail.building?.building.toString()
            val images = buildingDetail.building?.imgs
            // The cover is used only when the first image exists and its path is non-null;
            // otherwise it is "".
            val coverUrl = if (images != null && images.isNotEmpty() && images[0].path != null) {
                images[0].path.toString()
            } else {
                ""
            }
            val rent = buildingDetail.building?.rent.toString()
            val moRent = buildingDetail.building?.moRent.toString()
            val price = buildingDetail.building?.price.toString()
            val moPrice = buildingDetail.building?.moPrice.toString()
            val buildingArea = buildingDetail.building?.buildingArea.toString()
            val countT = buildingDetail.building?.countT.toString()
            val countF = buildingDetail.building?.countF.toString()
            val countY = buildingDetail.building?.countY.toString()
            val countW = buildingDetail.building?.countW.toString()
            val propertyUsage = buildingDetail.building?.propertyUsage.toString()

            // saleType decides the card kind: any sale spelling or the code 1 gives a sale card,
            // any rent spelling or 2 a rent card, as the receiving side reads them. Every other
            // value, including null, gives the combined sale-and-rent card.
            val attachment: CustomBaseAttachment = when (saleType) {
                // 售
                "1", "S", "售", "放售" -> IMSaleAttachment(
                    "0", agencyKeyId.toString(), propertyNo, saleType.toString(), buildingName, coverUrl,
                    "2", price, moPrice, propertyId.toString(), buildingArea, countT, countF, countY, countW,
                    propertyUsage
                )
                // 租
                "2", "R", "租", "放租" -> IMRentAttachment(
                    "0", agencyKeyId.toString(), propertyNo, saleType.toString(), buildingName, coverUrl,
                    rent, moRent, propertyId.toString(), buildingArea, "2", countT, countF, countY, countW,
                    propertyUsage
                )
                else -> IMSaleAndRentAttachment(
                    "0", agencyKeyId.toString(), propertyNo, saleType.toString(), buildingName, coverUrl,
                    price, moPrice, rent, moRent, propertyId.toString(), buildingArea, "2", countT, countF,
                    countY, countW, propertyUsage
                )
            }
            // Building cards use the same propertyId-based key as shop cards, so a shop and a
            // building that share propertyId share one three-hour record.
            sendPropertyCard(propertyId?.hashCode() ?: 0, attachment, propertyId.toString())
        }

        // Property list forwarded by the caller. Each entry sends a card immediately: type 1 a
        // new-house card, type 2 a sale, rent or combined card chosen by sellType, type 3 an
        // estate-book card, and any other type sends nothing.
        val histories = intent.getParcelableArrayListExtra<PropertyDorleNiaResponse>("IM_EXTRA")
        if (histories != null && histories.size > 0) {
            for (history in histories) {
                // Type 2 entries take their cover from imgs; every other type, including a null
                // type, uses estatesImgs; either way a missing list or path gives "".
                val coverUrl = if (history.type == null || history.type != 2) {
                    val estatesImgs = history.estatesImgs
                    if (!estatesImgs.isNullOrEmpty()) estatesImgs[0].path ?: "" else ""
                } else {
                    val imgs = history.imgs
                    if (!imgs.isNullOrEmpty()) imgs[0]?.path ?: "" else ""
                }
                when (history.type) {
                    1 -> {
                        chatViewModel.sendCustomMessage(
                            imStaffAccount,
                            IMNewHouseAttachment(
                                "0",
                                agencyKeyId.toString(),
                                history.buildNumber.toString(),
                                history.sellType.toString(),
                                history.building.toString(),
                                coverUrl,
                                history.propertyNo.toString(),
                                "1"
                            )
                        )
                    }
                    2 -> {
                        // Unlike the building extra, the codes "1" and "2" are not matched here,
                        // so a type 2 entry whose sellType matches none of these spellings sends
                        // no card.
                        when (history.sellType) {
                            // 售
                            "S", "售", "放售" -> {
                                chatViewModel.sendCustomMessage(
                                    imStaffAccount,
                                    IMSaleAttachment(
                                        "0",
                                        agencyKeyId.toString(),
                                        history.buildNumber.toString(),
                                        history.sellType,
                                        history.building.toString(),
                                        coverUrl,
                                        "2",
                                        history.price.toString(),
                                        history.moPrice.toString(),
                                        history.propertyNo.toString(),
                                        history.grossArea.toString(),
                                        history.countT.toString(),
                                        history.countF.toString(),
                                        history.countY.toString(),
                                        history.countW.toString(),
                                        history.propertyUsage.toString())
                                )
                            }
                            // 租售
                            "租售" -> {
                                chatViewModel.sendCustomMessage(
                                    imStaffAccount,
                                    IMSaleAndRentAttachment(
                                        "0",
                                        agencyKeyId.toString(),
                                        history.buildNumber.toString(),
                                        history.sellType,
                                        history.building.toString(),
                                        coverUrl,
                                        history.price.toString(),
                                        history.moPrice.toString(),
                                        history.rent.toString(),
                                        history.moRent.toString(),
                                        history.propertyNo.toString(),
                                        history.grossArea.toString(),
                                        "2",
                                        history.countT.toString(),
                                        history.countF.toString(),
                                        history.countY.toString(),
                                        history.countW.toString(),
                                        history.propertyUsage.toString())
                                )
                            }
                            // 租
                            "R", "租", "放租" -> {
                                chatViewModel.sendCustomMessage(
                                    imStaffAccount,
                                    IMRentAttachment(
                                        "0",
                                        agencyKeyId.toString(),
                                        history.buildNumber.toString(),
                                        history.sellType,
                                        history.building.toString(),
                                        coverUrl,
                                        history.rent.toString(),
                                        history.moRent.toString(),
                                        history.propertyNo.toString(),
                                        history.grossArea.toString(),
                                        "2",
                                        history.countT.toString(),
                                        history.countF.toString(),
                                        history.countY.toString(),
                                        history.countW.toString(),
                                        history.propertyUsage.toString())
                                )
                            }
                        }
                    }
                    3 -> {
                        chatViewModel.sendCustomMessage(
                            imStaffAccount,
                            IMEstateBookHouseAttachment(
                                "0",
                                agencyKeyId.toString(),
                                history.buildNumber.toString(),
                                history.sellType.toString(),
                                history.building.toString(),
                                coverUrl,
                                history.propertyNo.toString(),
                                "5"
                            )
                        )
                    }
                }
            }
        }

        // The card's last field is a label chosen by videoType: "IFTVideo" gives one label and
        // every other value, including null, gives the other.
        val estate360 = intent.getParcelableExtra<Estate360Response>("E360_LIST_IM_EXTRA")
        if (estate360 != null) {
            val attachment = IME360Attachment(
                "0",
                agencyKeyId.toString(),
                estate360.keyId.toString(),
                estate360.saleType.toString(),
                estate360.propertyTitle.toString(),
                estate360.bgImage.toString(),
                estate360.price.toString(),
                estate360.moPrice.toString(),
                estate360.rent.toString(),
                estate360.moRent.toString(),
                estate360.keyId.toString(),
                estate360.buildingArea.toString(),
                "3",
                estate360.countT.toString(),
                estate360.countF.toString(),
                estate360.countY.toString(),
                estate360.countW.toString(),
                if (estate360.videoType == "IFTVideo") "視頻資訊" else "視頻搵樓"
            )
            sendPropertyCard(estate360.keyId?.hashCode() ?: 0, attachment, estate360.keyId.toString())
        }

        // Only the key, title and image are filled; the price, area and count fields are sent as
        // "" and the label is fixed.
        val information = intent.getParcelableExtra<InformationPlatformResponse>("INFORMATION_PLATFORM_IM_EXTRA")
        if (information != null) {
            val attachment = IME360Attachment(
                "0",
                agencyKeyId.toString(),
                information.keyId.toString(),
                "",
                information.propertyTitle ?: "",
                information.bgImage ?: "",
                "",
                "",
                "",
                "",
                information.keyId.toString(),
                "",
                "3",
                "",
                "",
                "",
                "",
                "視頻資訊"
            )
            sendPropertyCard(information.keyId?.hashCode() ?: 0, attachment, information.keyId.toString())
        }
    }

    /**
     * Order matters: the history, send and status observers are attached before loadHistory is
     * called, so the first page reaches the observer, and the receive observer is registered last.
     */
    fun observeViewModel() {
        setToolbarTitleTinted(chatAccount?.contactName, false)

        if (::imStaffAccount.isInitialized) {
            // Not created when imStaffAccount is uninitialized; after onCreate it is always
            // initialized, so an empty id still yields a query.
            messageQuery = IMMessageHistoryParams(imStaffAccount)
        }

        chatViewModel.observeHistory().observe(this) { messages ->
            if (messages.isNotEmpty()) {
                // The last message of the page is the anchor for building cells; after submit, the
                // list jumps to the end only if the adapter's current item has the anchor's uuid.
                val anchorMessage = messages[messages.size - 1]
                val items = ArrayList<Identifiable>()
                items.addAll(messages.buildMessageItems(anchorMessage))
                val query = messageQuery
                // 未取满一页说明已到最早的消息，补一个时间分隔
                if (!(query != null && messages.size == query.limit)) {
                    val sendTime = messages[0].getLocalSendTime()
                    // A local send time at or below -1 is replaced by the message's time field.
                    items.add(IMMessageTimeCell(if (sendTime <= -1L) messages[0].time else sendTime))
                }
                messageAdapter.submit(items) {
                    if (messageAdapter.currentItem()?.contentKey == anchorMessage.uuid) {
                        scrollToLatestMessage()
                    }
                }
            }

            // Runs for empty pages too, so the pull-to-refresh spinner always stops.
            binding.refreshLayout.finishRefresh()
        }

        // Own outgoing messages arrive here. A separator is added first only when the list's
        // current item is a message cell and the gap is exceeded; if toMessageItem returns null,
        // nothing is added, not even the separator.
        chatViewModel.observeSend().observe(this) { message ->
            val items = ArrayList<Identifiable>()
            val current = messageAdapter.currentItem()
            if (current != null && current is ImMessageCell) {
                if (message.isTimeGapExceeded(current.message)) {
                    val sendTime = message.getLocalSendTime()
                    items.add(IMMessageTimeCell(if (sendTime <= -1L) message.time else sendTime))
                }
            }
            val item = message.toMessageItem()
            if (item != null) {
                items.add(item)
                messageAdapter.append(items)
                scrollToLatestMessage()
            }
        }

        // Searches the list from the top and updates only the first cell with the message's uuid,
        // refreshing it through the MESSAGE_SEND_STATUS payload rather than a full rebind.
        chatViewModel.observeStatus().observe(this) { message ->
            for (index in 0 until messageAdapter.itemCount) {
                val item = messageAdapter.currentList()[index]
                if (item is ImMessageCell && item.contentKey == message.uuid) {
                    item.setStatus(message.status)
                    messageAdapter.notifyPayload(index, "MESSAGE_SEND_STATUS")
                    return@observe
                }
            }
        }

        // Requests the first page only when a query exists; later pages come from pull-to-refresh
        // using the same query object.
        messageQuery?.let {
            chatViewModel.loadHistory(it)
        }

        // Removes the first message cell whose uuid matches, straight from the adapter's list; any
        // time separator next to it stays.
        chatViewModel.revokeLiveData.observe(this) { message ->
            val currentList = messageAdapter.currentList()
            for (index in 0 until currentList.size()) {
                val item = currentList[index]
                if (item is ImMessageCell && item.message.uuid == message.uuid) {
                    currentList.removeItemAt(index)
                    return@observe
                }
            }
        }

        // Registered last, so received messages are appended only after the history observer is
        // already attached.
        setMessageObserverEnabled(true)
    }

    @SuppressLint("ClickableViewAccessibility")
    fun initViews() {
        setupToolbar()
        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        // Users whose stored USER_TYPE is 1 do not see the complaint button; its click listener is
        // still attached.
        if (KvStore.getInt("USER_TYPE") == 1) {
            binding.complaint.gone()
        }
        binding.complaint.setOnDebouncedClickListener {
            chatAccount?.let { account ->
                ComplaintBottomDialog(account.contactId, account.contactName).show(supportFragmentManager, "")
            }
        }

        // 消息列表
        val messageList = binding.messageList
        // Starting a drag clears input focus, which lets the panel helper close the keyboard.
        messageList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    binding.input.clearFocus()
                }
            }
        })

        val callbacks = CellCallbacks(ImageLoader(this))
        // Actions from cells: 1 revokes, 2 opens the long-press menu, 3 to 9 open the detail
        // screen for that card kind, and any other code handles NIM image, location, audio and
        // video attachments.
        callbacks.onViewClick { view, position, action ->
            val cell = messageAdapter.getItem(position)
            if (cell != null && cell is ImMessageCell) {
                val attachment = cell.message.attachment
                when (action) {
                    // 撤回
                    1 -> {
                        chatViewModel.revokeMessage2(cell.message)
                    }
                    // 长按菜单
                    2 -> {
                        // The menu resource depends on the current stream. The menu's actions: 3 its
                        // own item (an audio message's), which toggles the stream, 1 revoke, 2 copy
                        // the text, 0 delete the message.
                        val menuResId = if (audioStreamType == AudioManager.STREAM_MUSIC) {
                            R.string.chat_play_by_earpiece
                        } else {
                            R.string.chat_play_by_speaker
                        }
                        showMessageActions(this, view, cell.message, menuResId) { type ->
                            when (type) {
                                3 -> audioStreamType = if (audioStreamType == AudioManager.STREAM_MUSIC) {
                                    AudioManager.STREAM_VOICE_CALL
                                } else {
                                    AudioManager.STREAM_MUSIC
                                }
                                1 -> chatViewModel.revokeMessage2(cell.message)
                                2 -> (getSystemService(CLIPBOARD_SERVICE) as android.content.ClipboardManager)
                                    .setPrimaryClip(android.content.ClipData.newPlainText("message", cell.message.content))
                                else -> chatViewModel.deleteMessage(cell.message)
                            }
                        }
                    }
                    3 -> {
                        // Actions 3 to 9 each cast the attachment to one card class; a cell that
                        // reports one of these actions with a different attachment throws
                        // ClassCastException.
                        val bundle = bundleOf("KEY_ID" to (attachment as IMNewHouseAttachment).propertyId)
                        startActivity(Intent(this, EstateBookDetailActivity::class.java).apply {
                            putExtras(bundle)
                        })
                    }
                    4 -> {
                        val saleAttachment = attachment as IMSaleAttachment
                        val bundle = bundleOf(
                            "PROPERTY_ID" to saleAttachment.propertyId,
                            "RENTAL_TYPE" to saleAttachment.sellType
                        )
                        // The agent key is added to the bundle only when non-empty, so the detail
                        // screen gets no AGENT_KEY_ID key rather than an empty one.
                        val agent = saleAttachment.agencyKeyId
                        if (agent.isNotEmpty()) {
                            bundle.putString("AGENT_KEY_ID", agent)
                        }
                        startActivity(Intent(this, BuildingDetailActivity::class.java).apply {
                            putExtras(bundle)
                        })
                    }
                    5 -> {
                        val rentAttachment = attachment as IMRentAttachment
                        val bundle = bundleOf(
                            "PROPERTY_ID" to rentAttachment.propertyId,
                            "RENTAL_TYPE" to rentAttachment.sellType
                        )
                        val agent = rentAttachment.agencyKeyId
                        if (agent.isNotEmpty()) {
                            bundle.putString("AGENT_KEY_ID", agent)
                        }
                        startActivity(Intent(this, BuildingDetailActivity::class.java).apply {
                            putExtras(bundle)
                        })
                    }
                    6 -> {
                        val saleAndRentAttachment = attachment as IMSaleAndRentAttachment
                        val bundle = bundleOf(
                            "PROPERTY_ID" to saleAndRentAttachment.propertyId,
                            "RENTAL_TYPE" to saleAndRentAttachment.sellType
                        )
                        val agent = saleAndRentAttachment.agencyKeyId
                        if (agent.isNotEmpty()) {
                            bundle.putString("AGENT_KEY_ID", agent)
                        }
                        startActivity(Intent(this, BuildingDetailActivity::class.java).apply {
                            putExtras(bundle)
                        })
                    }
                    7 -> {
                        // The room name and number come from this chat's launch intent, not from
                        // the card, and may be null.
                        val bundle = bundleOf(
                            "ESTATE_VIDEO_KEY_ID" to (attachment as IME360Attachment).propertyId,
                            "ROOM_NAME" to roomName,
                            "ROOM_NUMBER" to roomNumber
                        )
                        startActivity(Intent(this, Estate360DetailActivity::class.java).apply {
                            putExtras(bundle)
                        })
                    }
                    8 -> {
                        val shopAttachment = attachment as IMShopAttachment
                        // The card's sellType is passed under both RENTAL_TYPE and SALE_TYPE.
                        val bundle = bundleOf(
                            "PROPERTY_ID" to shopAttachment.propertyId,
                            "RENTAL_TYPE" to shopAttachment.sellType,
                            "SALE_TYPE" to shopAttachment.sellType
                        )
                        val agent = shopAttachment.agencyKeyId
                        if (agent.isNotEmpty()) {
                            bundle.putString("AGENT_KEY_ID", agent)
                        }
                        startActivity(Intent(this, ShopsDetailActivity::class.java).apply {
                            putExtras(bundle)
                        })
                    }
                    9 -> {
                        val bundle = bundleOf("KEY_ID" to (attachment as IMEstateBookHouseAttachment).propertyId)
                        startActivity(Intent(this, EstateBookDetailActivity::class.java).apply {
                            putExtras(bundle)
                        })
                    }
                    else -> {
                        when (attachment) {
                            // 图片
                            is ImageAttachment -> {
                                val bundle = bundleOf(
                                    "IM_MESSAGE_UUID_LIST" to collectImageUuids(messageAdapter.currentList()),
                                    "IM_MESSAGE_UUID" to cell.contentKey
                                )
                                startActivity(Intent(this, IMImageBrowserActivity::class.java).apply {
                                    putExtras(bundle)
                                })
                            }
                            // 位置：选择导航应用
                            is LocationAttachment -> {
                                // Offers three navigation apps, each reached through its own URI
                                // scheme carrying the latitude, longitude and address; if no
                                // installed activity resolves the URI, the choice does nothing.
                                MaterialAlertDialogBuilder(messageList.context)
                                    .setTitle("請選擇打開導航的方式")
                                    .setItems(arrayOf("高德", "百度", "騰訊")) { _, which ->
                                        val uri = when (which) {
                                            0 -> "androidamap://viewMap?lat=${attachment.latitude}&lon=${attachment.longitude}&poiname=${attachment.address}"
                                            1 -> "baidumap://map/marker?location=${attachment.latitude},${attachment.longitude}&title=${attachment.address}"
                                            else -> "qqmap://map/marker?marker=coord:${attachment.latitude},${attachment.longitude};title:${attachment.address}"
                                        }
                                        val navigation = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
                                        if (navigation.resolveActivity(packageManager) != null) {
                                            startActivity(navigation)
                                        }
                                    }
                                    .setNegativeButton(R.string.cancel, null)
                                    .create()
                                    .show()
                            }
                            // 语音
                            is AudioAttachment -> {
                                // Any current playback is stopped first, so only one message plays
                                // at a time; playback then starts on the stream chosen in the
                                // long-press menu.
                                if (audioPlayer.isPlaying) {
                                    audioPlayer.stop()
                                }
                                audioPlayer.setDataSource(attachment.path)
                                audioPlayer.start(audioStreamType)
                                // Reassigned only after stop and start, so status callbacks from
                                // the stopped playback that run before this line still target the
                                // previous cell.
                                playingMessageUuid = cell.contentKey
                            }
                            // 视频
                            is VideoAttachment -> {
                                val bundle = bundleOf("IM_VIDEO_MESSAGE" to cell.message)
                                startActivity(Intent(this, VideoPlayerActivity::class.java).apply {
                                    putExtras(bundle)
                                })
                            }
                        }
                    }
                }
            }
        }

        // Created after the callbacks, which read messageAdapter only when a click happens, by
        // which time this assignment has run.
        messageAdapter = DiamondCellHolder(callbacks, false)
        messageList.adapter = messageAdapter
        messageList.layoutManager = LinearLayoutManager(messageList.context)
        val divider = DividerItemDecoration(messageList.context, DividerItemDecoration.VERTICAL)
        // 添加线
        ContextCompat.getDrawable(messageList.context, R.drawable.bg_divider)?.also {
            divider.setDrawable(it)
        }
        // Scrolling toward older messages (dy < 0) resets the panel helper, closing the keyboard
        // or the open panel.
        messageList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (dy < 0) {
                    panelHelper.resetState()
                }
            }
        })
        messageList.addItemDecoration(divider)

        // 聊天面板
        val toolPanel = binding.root.findViewById<RecyclerView>(R.id.tool_panel)
        val toolCallbacks = CellCallbacks(ImageLoader(this))
        toolCallbacks.onPositionSelected { position ->
            if (position !in 0 until chatToolAdapter.itemCount) {
                return@onPositionSelected
            }
            val cell = chatToolAdapter.currentList[position]
            if (cell is ToolItem) {
                when (cell.tool) {
                    ToolType.PICTURE -> {
                        // Picture and take both request the factory's base permissions plus
                        // CAMERA; only a grant runs the picker.
                        permissionForFragmentResultFactory.launch(
                            this,
                            (permissionForFragmentResultFactory.getRequiredPermissions() + Manifest.permission.CAMERA).toTypedArray()
                        ) { onGranted {
                            pickImages()
                        } }
                    }
                    ToolType.TAKE -> {
                        permissionForFragmentResultFactory.launch(
                            this,
                            (permissionForFragmentResultFactory.getRequiredPermissions() + Manifest.permission.CAMERA).toTypedArray()
                        ) { onGranted {
                            pickSingleImage()
                        } }
                    }
                    ToolType.LOCATION -> {
                        // Location needs both coarse and fine location permission before the
                        // location screen is opened.
                        permissionForFragmentResultFactory.launch(
                            this,
                            arrayOf(
                                Manifest.permission.ACCESS_COARSE_LOCATION,
                                Manifest.permission.ACCESS_FINE_LOCATION
                            )
                        ) { onGranted {
                            launchLocation()
                        } }
                    }
                    else -> {}
                }
            }
        }
        chatToolAdapter = CellListAdapter(toolCallbacks)
        // Tools are laid out four to a row and emojis seven to a row.
        toolPanel.layoutManager = GridLayoutManager(this, 4)
        toolPanel.adapter = chatToolAdapter

        val emojiPanel = binding.root.findViewById<RecyclerView>(R.id.emoji_panel)
        val emojiCallbacks = CellCallbacks(ImageLoader(this))
        emojiCallbacks.onPositionSelected { position ->
            val cell = chatEmojiAdapter.currentList[position]
            if (cell is EmojiItem) {
                if (binding.input.text.isNullOrEmpty()) {
                    binding.input.setText(cell.emoji)
                } else {
                    binding.input.text?.append(cell.emoji)
                }
                binding.input.setSelection(binding.input.text?.length ?: 0)
            }
        }
        chatEmojiAdapter = CellListAdapter(emojiCallbacks)
        emojiPanel.layoutManager = GridLayoutManager(this, 7)
        emojiPanel.adapter = chatEmojiAdapter

        // 面板高度确定后再填充工具和表情
        binding.panelContainer.post {
            chatToolAdapter.submit(ToolType.getAllList().map { ToolItem(it, binding.panelContainer.height) })
            chatEmojiAdapter.submit(EmojiData.emojis().map { EmojiItem(it) })
        }

        binding.input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The send button shows only while the input holds text, including whitespace-only
                // text.
                binding.sendButton.isVisible = !s.isNullOrEmpty()
            }
        })

        binding.sendButton.setOnClickListener {
            // Whitespace-only input is rejected with a toast and cleared; otherwise the untrimmed
            // text is sent and the input emptied.
            if (binding.input.text.toString().trim().isEmpty()) {
                showActivityToastMessage("聊天内容不能为空！")
                binding.input.setText(null)
                return@setOnClickListener
            }
            if (::imStaffAccount.isInitialized) {
                chatViewModel.sendTextMessage(imStaffAccount, binding.input.text.toString())
                binding.input.setText(null)
            }
        }

        // Returning true consumes every event, so ACTION_DOWN is followed by the MOVE and UP
        // events on this view: down starts recording, move updates the dialog mode and up sends
        // the recording, or discards it when the dialog is in CANCEL mode.
        binding.voiceButton.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    binding.voiceButton.setText(R.string.chat_voice_release_to_send)
                    audioRecorder.startRecord()
                }
                MotionEvent.ACTION_UP -> {
                    if (audioDialog.uiMode == AudioDialog.UiMode.CANCEL) {
                        audioRecorder.completeRecord(true)
                    } else {
                        audioRecorder.completeRecord(false)
                    }
                    binding.voiceButton.setText(R.string.chat_voice_hold_to_talk)
                }
                MotionEvent.ACTION_MOVE -> {
                    if (!recordStopped) {
                        // Example: if inputBar.bottom is 1800 and dpToPx(56f) gives 168, the line
                        // is 1632, so a finger at rawY 1600 selects CANCEL and one at 1700 selects
                        // RECORDING.
                        val currentY = event.rawY.roundToInt()
                        // 手指移到输入栏上方 56dp 以外即视为取消
                        val cancelLine = binding.inputBar.bottom - dpToPx(56.0f)
                        // The mode changes only while the dialog is attached and showing, so moves
                        // before recording starts are ignored.
                        if (audioDialog.isAdded && audioDialog.dialog?.isShowing == true) {
                            if (currentY < cancelLine) {
                                audioDialog.recordUIMode(AudioDialog.UiMode.CANCEL)
                            } else {
                                audioDialog.recordUIMode(AudioDialog.UiMode.RECORDING)
                            }
                        }
                    }
                }
            }
            return@setOnTouchListener true
        }

        // 切换到语音输入
        binding.switchButton.setOnClickListener {
            permissionForFragmentResultFactory.launch(
                this,
                (permissionForFragmentResultFactory.getRequiredPermissions() + Manifest.permission.RECORD_AUDIO).toTypedArray()
            ) { onGranted {
                // Each grant swaps the voice button and the text input, so exactly one of the two
                // stays visible.
                binding.voiceButton.isVisible = !binding.voiceButton.isVisible
                binding.input.isVisible = !binding.voiceButton.isVisible
            } }
        }

        // 下拉加载历史消息
        binding.refreshLayout.setOnRefreshListener {
            // Reuses the same query object on every pull; with no query the spinner is left for
            // the history observer to stop.
            messageQuery?.let { query ->
                chatViewModel.loadHistory(query)
            }
        }
    }

    /**
     * Passing true registers and false unregisters the same messageObserver instance with NIM.
     */
    fun setMessageObserverEnabled(registered: Boolean) {
        NIMClient.getService(MsgServiceObserve::class.java).observeReceiveMessage(messageObserver, registered)
    }

    fun launchLocation() {
        // The location screen's result is handed to LocationResultHandler, built with this
        // activity.
        val intent = Intent(this, LocationActivity::class.java)
        activityForResultFactory.launch(intent) {
            // Called for RESULT_OK only. The location screen's result data is sent as-is; an empty
            // result sends nothing.
            onResult { data ->
                LocationResultHandler(this@ChatActivity)(data)
            }
        }
    }

    fun scrollToLatestMessage() {
        // Guarded because scrollToPosition(-1) would be called on an empty list.
        if (messageAdapter.itemCount > 0) {
            binding.messageList.scrollToPosition(messageAdapter.itemCount - 1)
        }
    }

    /**
     * Sent at most once per launch, only on the team-creation path and only when the server marks
     * the team as new and showQrText is true; the reply text and image are converted with
     * toString(), so missing values become "null".
     */
    fun sendGreetingIfNew() {
        if (::imStaffAccount.isInitialized && ::createGroupChatResponse.isInitialized) {
            if (createGroupChatResponse.isNew == true && showQrText) {
                chatViewModel.sendQrCodeAndText(
                    imStaffAccount,
                    createGroupChatResponse.agencyInfo.autoReply.toString(),
                    true,
                    false,
                    createGroupChatResponse.agencyInfo.enWechatImg.toString(),
                    this
                )
            }
        }
    }

    fun sendTipMessage(tip: String?) {
        // A null tip sends nothing. The direct path in onCreate passes a trimmed tip, while the
        // creation path passes it unchanged.
        if (tip != null) {
            chatViewModel.sendTip(imStaffAccount, tip)
        }
    }

    /**
     * Called from every onStart; it marks this team as the chatting session and turns the status
     * and revoke observers on, which onPause turns off again.
     */
    fun resumeChatSession() {
        if (::imStaffAccount.isInitialized) {
            chatViewModel.setChattingSession(imStaffAccount)
        }
        chatViewModel.registerStatusObserver(true)
        chatViewModel.observeRevoke(true)
    }

    /**
     * Opens the camera in video mode and sends only the first result, with its real path,
     * duration, width and height; an empty or cancelled result sends nothing.
     */
    fun pickSingleImage() {
        PictureSelector.create(this)
            .openCamera(PictureMimeType.ofVideo())
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: List<LocalMedia>?) {
                    if (result.isNullOrEmpty()) {
                        return
                    }
                    val media = result[0]
                    chatViewModel.sendVideo(imStaffAccount, media.realPath, media.duration, media.width, media.height)
                }

                override fun onCancel() {
                }
            })
    }

    override fun onBackPressed() {
        // The panel helper gets the back press first and consumes it when it closes an open panel
        // or keyboard; otherwise the activity handles it as usual.
        if (panelHelper.hookSystemBackByPanelSwitcher()) return
        super.onBackPressed()
    }

    /**
     * initViews runs before the extras are read, so the adapters and listeners exist before any
     * message observer is registered.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initViews()

        chatAccount = intent.getParcelableExtra("IM_CHAT_ACCOUNT")
        val tip = intent.getStringExtra("IM_TIP_MESSAGE")
        roomName = intent.getStringExtra("ROOM_NAME")
        roomNumber = intent.getStringExtra("ROOM_NUMBER")
        agencyKeyId = intent.getStringExtra("AGENCY_KEY_ID")
        // An absent IM_GROUP_ID becomes "", which selects the team-creation path below.
        imStaffAccount = intent.getStringExtra("IM_GROUP_ID") ?: ""

        // With a group id, history, the tip and the property cards are handled at once and no
        // greeting is sent.
        if (imStaffAccount.isNotEmpty()) {
            chatViewModel.checkTeamRole(imStaffAccount)

            observeViewModel()

            if (tip != null) {
                sendTipMessage(tip.trim().toString())
            }

            handleIntentExtras()
            return
        }

        // 没有群组时先创建群组
        chatAccount?.let { account ->
            val firstId: String?
            val secondId: String?
            if (KvStore.getInt("USER_TYPE") == 0) {
                firstId = account.contactId
                secondId = KvStore.getString("SESSION_USER_ID")
            } else {
                firstId = KvStore.getString("SESSION_STAFF_ID")
                secondId = account.contactId
            }

            chatViewModel.createTeam(firstId, secondId).observe(
                this,
                LambdaObserver(ResultForwarder(CallbackPair<ResponseResult<CreateGroupChatResponse>>().apply {
                    // When data is null, imStaffAccount stays "", yet observeViewModel, the tip,
                    // the property cards and the greeting check still run with that empty id.
                    setContentListener { result ->
                        val response = result.data
                        if (response != null) {
                            imStaffAccount = response.tid
                            createGroupChatResponse = response
                            chatViewModel.checkTeamRole(imStaffAccount)
                        }

                        observeViewModel()

                        sendTipMessage(tip)

                        handleIntentExtras()

                        // Runs last, after the tip and cards; it does nothing unless
                        // createGroupChatResponse was set above.
                        sendGreetingIfNew()
                    }
                }))
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the receive observer. audioRecorder is lazy, so destroying it here creates
        // it first if the user never recorded.
        setMessageObserverEnabled(false)
        audioRecorder.destroyAudioRecorder()
    }

    override fun onPause() {
        super.onPause()
        StatService.onPageEnd(this, titleText)
        // A viewModels() delegate declared here resolves against the activity's ViewModelStore
        // with the same default key, so it returns the same ChatViewModel instance as
        // chatViewModel.
        val viewModel: ChatViewModel by viewModels()
        viewModel.registerStatusObserver(false)
        viewModel.observeRevoke(false)
        // Clears the chatting session set in resumeChatSession, so the session is marked only
        // while the screen is between onStart and onPause.
        if (::imStaffAccount.isInitialized) {
            viewModel.clearChattingSession()
        }
    }

    override fun onResume() {
        super.onResume()
        // Paired with onPageEnd in onPause under the same page name.
        StatService.onPageStart(this, titleText)
    }

    override fun onStart() {
        super.onStart()
        // Built once; later onStart calls reuse the helper, and each call still resumes the chat
        // session below.
        if (!::panelHelper.isInitialized) {
            panelHelper = PanelSwitchHelper.Builder(this)
                .addKeyboardStateListener { }
                .addEditTextFocusChangeListener { }
                .logTrack(true)
                .addPanelChangeListener {
                    // When the keyboard or a panel opens, the list jumps to its end; when both
                    // close, the input loses focus.
                    onKeyboard {
                        scrollToLatestMessage()
                    }
                    onNone {
                        binding.input.clearFocus()
                    }
                    onPanel {
                        scrollToLatestMessage()
                    }
                }
                .addContentScrollMeasurer(object : ContentScrollMeasurer {
                    override fun getScrollDistance(defaultDistance: Int): Int {
                        // The library's default distance reduced by panelOffset; with panelOffset
                        // at 0 it is unchanged.
                        return defaultDistance - panelOffset
                    }

                    override fun getScrollViewId(): Int {
                        // The id returned here names the view whose scroll distance this measurer
                        // adjusts.
                        return 2131363235
                    }
                })
                .build(false)
            // Lets the message list take part in the helper's panel and keyboard layout changes.
            binding.messageList.setPanelSwitchHelper(panelHelper)
        }
        // Runs on every start, including the first, after onCreate has assigned imStaffAccount.
        resumeChatSession()
    }

    /**
     * Returns null at once when nothing has been played. Otherwise it makes two passes over the
     * list, first for a chat.bubble audio cell and then for an app.chat.message audio cell with
     * the playing uuid, sets the state on the first match of each kind, rebinds that position and
     * returns the uuid.
     */
    fun updateAudioPlayStatus(statusEnum: PlayState): String? {
        val uuid = playingMessageUuid ?: return null

        var bubbleMatch: Pair<Int, Identifiable>? = null
        for (index in 0 until messageAdapter.currentList().size()) {
            val item = messageAdapter.currentList()[index]
            if (item.contentKey == uuid && item is BubbleAudioItem) {
                bubbleMatch = Pair(index, item)
                break
            }
        }
        if (bubbleMatch != null) {
            (bubbleMatch.second as BubbleAudioItem).audioStatus = statusEnum
            messageAdapter.notifyItemChanged(bubbleMatch.first)
        }

        var audioMatch: Pair<Int, Identifiable>? = null
        for (index in 0 until messageAdapter.currentList().size()) {
            val item = messageAdapter.currentList()[index]
            if (item.contentKey == uuid && item is AudioMessageItem) {
                audioMatch = Pair(index, item)
                break
            }
        }
        if (audioMatch != null) {
            (audioMatch.second as AudioMessageItem).audioStatus = statusEnum
            messageAdapter.notifyItemChanged(audioMatch.first)
        }
        return uuid
    }
}
