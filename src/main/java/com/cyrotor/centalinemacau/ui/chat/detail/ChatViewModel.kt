/*
 * Backs a chat screen by building outgoing messages of each kind (text, image, video, audio,
 * location, custom, tip) for one session and passing them all through sendMessage2, which
 * publishes each message to sendLiveData before handing it to the SDK's MsgService. History is
 * held in one LiveData, filled by a server pull that falls back to a local query when the pull
 * fails. Message status changes and revoke notifications arrive through SDK observers that are
 * registered with true and removed with false. sessionType is shared state read by every message
 * builder and by setChattingSession, so it must be set before sending.
 */
package com.cyrotor.centalinemacau.ui.chat.detail

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.chat3.IMMessageHistoryParams
import resource.Resource
import com.cyrotor.centalinemacau.data.repositories.MacauRepository
import image.ImageLoader
import app.util.KvStore
import app.util.attachPushPayload
import app.util.insertRevokeNotice
import app.util.insertRevokeTip
import app.util.markAsStaff
import app.util.setLocalImagePath
import app.util.setLocalSendTime
import app.util.setLocalVideoPath
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.request.CreateGroupChatRequest
import com.cyrotor.centalinemacau.data.response.CreateGroupChatResponse
import com.cyrotor.centalinemacau.ui.chat.custom.CustomBaseAttachment
import com.cyrotor.centalinemacau.ui.chat.location.LocationData
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.RevokeMsgNotification
import com.netease.nimlib.sdk.team.TeamService
import com.netease.nimlib.sdk.team.constant.TeamMemberType
import com.netease.nimlib.sdk.team.model.TeamMember
import java.io.File
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * Uses the repository only for creating a group chat; all messaging goes straight to NIMClient
 * services.
 */
class ChatViewModel(
    private val macaoRepository: MacauRepository
) : ViewModel() {

    /**
     * Defaults to Team, so a caller opening a one-to-one chat has to change it before any message
     * is built.
     */
    var sessionType = SessionTypeEnum.Team

    /**
     * Each history page replaces the previous value instead of being appended, and loadHistory
     * reads its first element as the next anchor.
     */
    private val historyLiveData by lazy { MutableLiveData<List<IMMessage>>() }
    /**
     * Set with setValue inside sendMessage2, which LiveData only allows on the main thread.
     */
    private val sendLiveData by lazy { MutableLiveData<IMMessage>() }
    private val statusLiveData by lazy { MutableLiveData<IMMessage>() }
    /**
     * Set only after a successful revokeMessage2, not by incoming revoke notifications.
     */
    val revokeLiveData by lazy { MutableLiveData<IMMessage>() }

    // Stores LOGIN_TYPE according to the current staff member's role in the team
    fun checkTeamRole(sessionId: String) {
        // A USER_TYPE of 0 stores LOGIN_TYPE 10 at once with no team query; any other value waits
        // for the member list.
        val userType = KvStore.getInt("USER_TYPE")
        if(userType==0){
            KvStore.put("LOGIN_TYPE",10)
        }else{
            // The member list arrives asynchronously, so LOGIN_TYPE is not yet updated when
            // checkTeamRole returns.
            NIMClient.getService(TeamService::class.java).queryMemberList(sessionId).setCallback(object : RequestCallback<List<TeamMember>> {
                override fun onSuccess(members: List<TeamMember>?) {
                    // Only the member whose account equals SESSION_STAFF_ID writes LOGIN_TYPE:
                    // Owner and Normal both give 11 and Manager gives 12. Any other member type,
                    // no matching member or a null list leaves the stored value as it was.
                    members?.forEach {
                        if(it.account == KvStore.getString("SESSION_STAFF_ID")){
                            if(it.type == TeamMemberType.Owner){
                                KvStore.put("LOGIN_TYPE",11)
                            }else if(it.type == TeamMemberType.Manager){
                                KvStore.put("LOGIN_TYPE",12)
                            }else if(it.type == TeamMemberType.Normal){
                                KvStore.put("LOGIN_TYPE",11)
                            }
                        }
                    }
                }

                // On failure or exception LOGIN_TYPE keeps whatever value it held before.
                override fun onFailed(code: Int) {
                }

                override fun onException(exception: Throwable) {
                }
            })
        }
    }

    fun sendImageMessages(sessionId: String, paths: List<String>) {
        viewModelScope.launch {
            // Starting at 0 makes diff huge on the first pass, so the first image is never
            // delayed.
            var lastSendTime = 0L

            for (it in paths) {
                // keep at least 400 ms between two image sends
                val now2 = System.currentTimeMillis()
                val diff = now2 - lastSendTime
                // The wait is a full 400 ms, not the remainder: if two paths are reached 50 ms
                // apart, diff is 50 and the loop still waits 400 ms, not 350. sendMessage2 does
                // not wait for delivery, so later images are reached quickly.
                if (diff < 400) {
                    delay(400)
                }
                // Read after the delay, so the next gap is measured from when this wait ended.
                lastSendTime = System.currentTimeMillis()

                val file = File(it)
                val image = MessageBuilder.createImageMessage(sessionId, sessionType, file)
                image.setLocalImagePath(it)
                image.attachPushPayload()
                image.setLocalSendTime()
                sendMessage2(image)
            }
        }
    }

    /**
     * Both sends run in one coroutine after a 100 ms delay. The text is sent first; the image is
     * sent only later, once its download completes.
     */
    fun sendQrCodeAndText(sessionId: String, text: String, override: Boolean, reply: Boolean, url: String, context: Context) {
        viewModelScope.launch {
            delay(100)
            sendTextMessage(sessionId, text, override, reply)
            sendImageMessage(sessionId, url, context,override,reply)
        }
    }

    fun sendImageMessage(sessionId: String, url: String, context: Context, override: Boolean, reply: Boolean) {
        viewModelScope.launch {
            // Glide downloads url to a file and the message is built only in onResourceReady, so
            // if loading fails no image message is sent and the caller is not told. The launched
            // coroutine does not wait for the download.
            ImageLoader(context).requestManager().asFile().load(url).into(object :
                SimpleTarget<File>() {
                override fun onResourceReady(resource: File, transition: Transition<in File>?) {
                    val image = MessageBuilder.createImageMessage(sessionId, sessionType, resource)
                    // Stores the remote url, not the downloaded file's path, as the local image
                    // path.
                    image.setLocalImagePath(url)
                    val config = CustomMessageConfig()
                    // reply decides whether this message triggers a push.
                    config.enablePush = reply
                    image.config = config

                    if (override) {
                        image.markAsStaff()
                    }
                    image.attachPushPayload()
                    image.setLocalSendTime()
                    sendMessage2(image)
                }
            })
        }
    }


    /**
     * Unlike text and images, where override decides, every video is marked as staff.
     */
    fun sendVideo(sessionId: String, filePath: String, duration: Long, width: Int, height: Int) {
        val file = File(filePath)
        val video = MessageBuilder.createVideoMessage(
            sessionId,
            sessionType,
            file,
            duration,
            width,
            height,
            "发送一条视频消息"
        )
        video.markAsStaff()
        video.attachPushPayload()
        video.setLocalSendTime()
        video.setLocalVideoPath(filePath)
        sendMessage2(video)
    }

    /**
     * Publishes the message to sendLiveData before the SDK send, so observers first see it in its
     * pre-send state. The callback ignores the outcome, and later status changes reach the UI only
     * through statusObserver. The false argument marks a first send, while resendMessage passes
     * true.
     */
    fun sendMessage2(message: IMMessage): IMMessage {
        sendLiveData.value = message
        NIMClient.getService(MsgService::class.java).sendMessage(message, false).setCallback(object : RequestCallback<Void>{
            override fun onSuccess(result: Void?) {
            }

            override fun onFailed(code: Int) {
            }

            override fun onException(exception: Throwable?) {
            }
        })
        return message
    }


    /**
     * Audio is neither marked as staff nor given a push config.
     */
    fun sendAudio(sessionId: String, file: File, duration: Long) {
        val audio = MessageBuilder.createAudioMessage(sessionId, sessionType, file, duration)
        audio.attachPushPayload()
        audio.setLocalSendTime()
        sendMessage2(audio)
    }

    fun sendTextMessage(
        sessionId: String,
        text: String,
        override: Boolean = false,
        reply: Boolean = true
    ) {
        val message =
            MessageBuilder.createTextMessage(sessionId, sessionType, text)
        message.attachPushPayload()
        // A new config is attached with only enablePush set. reply defaults to true, so push stays
        // on unless a caller turns it off.
        val config = CustomMessageConfig()
        config.enablePush = reply
        message.config = config
        message.setLocalSendTime()
        if (override) {
            message.markAsStaff()
        }

        sendMessage2(message)
    }

    /**
     * The text joins address and name with a space, so an empty name leaves a trailing space.
     */
    fun sendLocation(sessionId: String, locationData: LocationData) {
        val msg = MessageBuilder.createLocationMessage(
            sessionId,
            sessionType,
            locationData.latLng.latitude,
            locationData.latLng.longitude,
            locationData.address + " " + locationData.name
        )
        msg.attachPushPayload()
        msg.setLocalSendTime()
        sendMessage2(msg)
    }

    fun sendCustomMessage(
        sessionId: String,
        customImageTextAttachment: CustomBaseAttachment,
        pushContent: String = "[樓盤]"
    ) {
        // The session type follows sessionType, as for the other messages. No local send time is
        // stamped on custom messages.
        val msg = MessageBuilder.createCustomMessage(
            sessionId,
            sessionType,
            customImageTextAttachment
        )
        // Push and push nickname are always on here, and pushContent sets the notification text
        // shown for the message.
        val config = CustomMessageConfig()
        config.enablePush = true
        config.enablePushNick = true

        msg.config = config
        msg.pushContent = pushContent
        msg.attachPushPayload()
        sendMessage2(msg)
    }

    fun sendTip(sessionId: String, tipText: String) {
        val tipMessage = MessageBuilder.createTipMessage(sessionId, sessionType)
        val config = CustomMessageConfig()
        // Tips do not raise the unread count. The text is set after creation because the tip
        // builder takes none.
        config.enableUnreadCount = false
        tipMessage.config = config
        tipMessage.content = tipText
        tipMessage.setLocalSendTime()
        tipMessage.attachPushPayload()
        sendMessage2(tipMessage)
    }

    fun setChattingSession(sessionId: String) {
        // Marks this conversation as the one open in the SDK, using the current sessionType;
        // clearChattingSession resets it.
        NIMClient.getService(MsgService::class.java).setChattingAccount(sessionId, sessionType)
    }

    fun observeHistory(): MutableLiveData<List<IMMessage>> = historyLiveData

    fun observeSend(): MutableLiveData<IMMessage> = sendLiveData

    fun observeStatus(): MutableLiveData<IMMessage> = statusLiveData

    /**
     * Each call returns a new LiveData whose block runs while it has an active observer.
     * Repository errors are emitted as Resource.Error instead of propagating, and every value the
     * flow emits is wrapped in Resource.Success.
     */
    fun createTeam(staffNo: String, userAccid: String): LiveData<Resource<ResponseResult<CreateGroupChatResponse>>> =
        liveData {
            macaoRepository.createTeam(CreateGroupChatRequest(staffNo, userAccid))
                .catch {
                    emit(Resource.Error(it))
                }.collect {
                    emit(Resource.Success(it))
                }
        }

    fun deleteMessage(message: IMMessage) {
        // Deletes only from the SDK's history; historyLiveData still holds the message until the
        // next load.
        NIMClient.getService(MsgService::class.java).deleteChattingHistory(message, false)
    }

    /**
     * Uses anchor, direction, pageCount and asc from the params, whereas pullHistory uses limit,
     * so the two paths can return pages of different size. A null list, failure or exception
     * leaves historyLiveData unchanged.
     */
    fun queryHistory(messageParams: IMMessageHistoryParams) {
        NIMClient.getService(MsgService::class.java)
            .queryMessageListEx(
                messageParams.anchor,
                messageParams.direction,
                messageParams.pageCount,
                messageParams.asc
            ).setCallback(object : RequestCallback<List<IMMessage>> {
                override fun onSuccess(list: List<IMMessage>?) {
                    if (list != null) {
                        historyLiveData.value = list
                    }
                }

                override fun onFailed(code: Int) {
                }

                override fun onException(exception: Throwable) {
                }
            })
    }

    /**
     * Loads the page before the query's anchor; the anchor then moves to the oldest message loaded,
     * so the next refresh reads the page before it.
     */
    fun loadHistory(messageParams: IMMessageHistoryParams) {
        // The params object is changed in place; with no history loaded yet, the anchor passed in
        // is kept.
        historyLiveData.value?.firstOrNull()?.let { messageParams.anchor = it }
        pullHistory(messageParams)
    }

    // falls back to the local query when pulling from the server fails
    fun pullHistory(messageParams: IMMessageHistoryParams) {
        NIMClient.getService(MsgService::class.java)
            .pullMessageHistory(messageParams.anchor, messageParams.limit, true)
            .setCallback(object : RequestCallback<List<IMMessage>> {
                override fun onSuccess(param: List<IMMessage>?) {
                    if (param != null)
                        historyLiveData.value = param
                }

                override fun onFailed(code: Int) {
                    // Failure and exception both run the same local query with the same params.
                    queryHistory(messageParams)
                }

                override fun onException(exception: Throwable) {
                    queryHistory(messageParams)
                }
            })
    }

    /**
     * Register with true when the screen starts and false when it ends; the same revokeObserver
     * field is used both times.
     */
    fun observeRevoke(register: Boolean) {
        NIMClient.getService(MsgServiceObserve::class.java)
            .observeRevokeMessage(revokeObserver, register)
    }

    /**
     * Must be paired the same way; while registered, every status change is written to
     * statusLiveData.
     */
    fun registerStatusObserver(register: Boolean) {
        NIMClient.getService(MsgServiceObserve::class.java)
            .observeMsgStatus(statusObserver, register)
    }

    fun revokeMessage2(message: IMMessage) {
        NIMClient.getService(MsgService::class.java)
            .revokeMessage(message, null, null, false).setCallback(object :
                RequestCallbackWrapper<Void>() {
                // Only code 200 counts as success: the message goes to revokeLiveData, then the
                // local revoke tip is inserted. Other codes and exceptions are ignored.
                override fun onResult(code: Int, result: Void?, exception: Throwable?) {
                    if(code == 200){
                        revokeLiveData.value = message
                        message.insertRevokeTip()
                    }

                }
            })
    }


    /**
     * Kept in fields so registering and unregistering pass the same observer instance.
     */
    private val statusObserver: Observer<IMMessage> = Observer<IMMessage> {
        onMessageStatus(it)
    }

    private val revokeObserver = Observer<RevokeMsgNotification> { revokeNotification ->
        onRevokeNotification(revokeNotification)
    }

    fun clearChattingSession() {
        NIMClient.getService(MsgService::class.java)
            .setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None)
    }

    fun resendMessage(message: IMMessage) {
        // Status becomes sending and is published before the SDK call; true marks this as a resend
        // of the existing message.
        message.status = MsgStatusEnum.sending
        statusLiveData.value = message
        NIMClient.getService(MsgService::class.java)
            .sendMessage(message, true)

    }

    private fun onRevokeNotification(imMessage: RevokeMsgNotification) {
        // Inserts a notice for the revoked message; revokeLiveData is not touched here.
        imMessage.insertRevokeNotice()
    }

    private fun onMessageStatus(message: IMMessage) {
        // No filtering by session happens here; each status change is passed on as it arrives.
        statusLiveData.value = message
    }
}
