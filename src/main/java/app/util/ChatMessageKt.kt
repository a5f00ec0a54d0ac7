/*
 * Extension helpers around NIM IMMessage objects for a chat screen. They keep per-device values
 * (local image or video path, local send time) in a message's local extension and a staff flag in
 * its remote extension, and read them back with fixed defaults when absent. buildMessageItems
 * turns a page of messages into list rows: toMessageItem chooses each row class, and a time row is
 * inserted where neighbouring messages are more than IMMESSAGE_TIMESTAMP_GAP apart. The time used
 * for gaps is the stored local send time when present, else the message time. attachPushPayload
 * merges the per-vendor push builders and putIntentExtras, which all target the same push
 * activity.
 */
package app.util

import android.content.ComponentName
import android.content.Intent
import android.net.Uri

import com.cyrotor.centalinemacau.MacaoApp
import com.cyrotor.centalinemacau.ui.chat.custom.CustomBaseAttachment
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.RevokeMsgNotification

import androidx.recyclerview.widget.SortedList

import app.adapter.Identifiable
import app.chat3.ImMessageCell
import app.chat3.IMMessageTimeCell

import org.json.JSONException
import org.json.JSONObject

import ui.chat.cell.ShopMessageItem
import ui.chat.cell.SaleRentMessageItem
import ui.chat.cell.Ime360MessageItem
import ui.chat.cell.MessageItem
import ui.chat.cell.GenericMessageItem
import ui.chat.cell.RentMessageItem
import ui.chat.cell.SaleAndRentItem
import ui.chat.cell.SaleItem
import ui.chat.cell.RentItem
import ui.chat.cell.NewHouseItem
import ui.chat.cell.NewHouseMessageItem
import ui.chat.cell.PlainMessageItem
import ui.chat.cell.ShopItem
import ui.chat.cell.EstateBookHouseItem

import kotlin.math.abs

/**
 * Walks the rows in list order, and takes the attachment path from each ImMessageCell whose
 * attachment is an ImageAttachment; other rows and null attachments are skipped, so an empty list
 * gives an empty result.
 */
public fun SortedList<Identifiable>.collectLocalImagePaths(): List<String> {
    val result = ArrayList<String>()
    for (index in 0 until size()) {
        val item = get(index)
        if (item is ImMessageCell) {
            val attachment = item.message.attachment
            if (attachment != null) {
                when (attachment) {
                    is ImageAttachment -> {
                        result.add(attachment.path)
                    }

                    else -> {}
                }

            }
        }
    }
    return result
}


/**
 * 获取图片消息的本地路径，如果本地没有则返回空
 */
/** The uuids of the image messages listed, in list order, for the image browser to page through. */
public fun collectImageUuids(list: SortedList<Identifiable>): ArrayList<String> {
    val result = ArrayList<String>()
    for (index in 0 until list.size()) {
        val item = list.get(index)
        // Uses the same filter as collectLocalImagePaths, so for one list the two results line up
        // index for index.
        if (item is ImMessageCell && item.message.attachment is ImageAttachment) {
            result.add(item.message.uuid)
        }
    }
    return result
}

/**
 * Throws for any non-image message, so callers must check msgType first; returns null when there
 * is no local extension, the key is missing or the stored value is not a String. The value is
 * written by setLocalImagePath.
 */
public fun IMMessage.getLocalImagePath(): String? {
    if (msgType != MsgTypeEnum.image) {
        throw RuntimeException("Cannot get local picture from non picture message!")
    }
    return if (localExtension != null && localExtension.containsKey("LOCAL_IMAGE_PATH")) {
        val path = localExtension["LOCAL_IMAGE_PATH"]
        path.takeIf { it is String } as? String
    } else {
        null
    }
}


/**
 * 获取本地发送消息时间
 */
public fun IMMessage.getLocalSendTime(): Long {
    // -1 means "not set": it is returned when the extension or key is missing or the value is not
    // a Long, and callers test for it to fall back to the message time.
    return if (localExtension != null && localExtension.containsKey("LOCAL_SEND_TIME")) {
        val localSendTime = localExtension["LOCAL_SEND_TIME"]
        (localSendTime.takeIf { it is Long } as? Long) ?: -1
    } else {
        -1
    }
}


/**
 * Same contract as getLocalImagePath but for video messages, reading what setLocalVideoPath
 * stored.
 */
public fun IMMessage.getLocalVideoPath(): String? {
    if (msgType != MsgTypeEnum.video) {
        throw RuntimeException("Cannot get local picture from non video message!")
    }
    return if (localExtension != null && localExtension.containsKey("LOCAL_VIDEO_PATH")) {
        val path = localExtension["LOCAL_VIDEO_PATH"]
        path.takeIf { it is String } as? String
    } else {
        null
    }
}


/**
 * 是否带有员工标记
 */
public fun IMMessage.isStaff(): Boolean {
    // Reads the flag written by markAsStaff; a missing flag or a non-Boolean value counts as not
    // staff.
    return if (remoteExtension != null && remoteExtension.containsKey(KEY_IS_STAFF)) {
        val value = remoteExtension[KEY_IS_STAFF]
        (value.takeIf { it is Boolean } as? Boolean) ?: false
    } else {
        false
    }
}


/**
 * Maps a message to its list row class, or null for types with no row (anything besides text,
 * image, audio, location, video, tip and custom), which buildMessageItems then drops. For most
 * types, outgoing messages get a chat.bubble row and incoming ones an app.chat.message row.
 */
@Suppress("SpellCheckingInspection")
public fun IMMessage.toMessageItem(): Identifiable? {
    return when (msgType) {
    MsgTypeEnum.text -> {
        if (isStaff()) {
            // Staff text ignores direction: login type 10 or 12 gives the app.chat.message row,
            // any other value the bubble row.
            val loginType = KvStore.getInt("LOGIN_TYPE")
            if (loginType == 10 || loginType == 12) {
                app.chat.message.TextMessageItem(this)
            } else {
                chat.bubble.TextMessageCell(this)
            }
        } else {
            if (this.direct == MsgDirectionEnum.Out) {
                chat.bubble.TextMessageCell(this)
            } else {
                app.chat.message.TextMessageItem(this)
            }
        }
    }

    MsgTypeEnum.image -> {
        // Same staff rule as for text, applied to image rows.
        if (isStaff()) {
            val loginType = KvStore.getInt("LOGIN_TYPE")
            if (loginType == 10 || loginType == 12) {
                app.chat.message.ImageMessageItem(this)
            } else {
                chat.bubble.ImageMessageItem(this)
            }
        } else {
            if (this.direct == MsgDirectionEnum.Out) {
                chat.bubble.ImageMessageItem(this)
            } else {
                app.chat.message.ImageMessageItem(this)
            }
        }
    }

    MsgTypeEnum.audio -> if (this.direct == MsgDirectionEnum.Out) {
        chat.bubble.AudioMessageItem(this)
    } else {
        app.chat.message.AudioMessageItem(this)
    }

    MsgTypeEnum.location -> if (this.direct == MsgDirectionEnum.Out) {
        chat.bubble.LocationMessageItem(this)
    } else {
        app.chat.message.LocationMessageItem(this)
    }

    MsgTypeEnum.video -> when (this.direct) {
        MsgDirectionEnum.Out -> chat.bubble.ImageMessageCell(this)
        else -> app.chat.message.VideoMessageCell(this)
    }

    MsgTypeEnum.tip -> when (this.direct) {
        MsgDirectionEnum.Out -> chat.bubble.TipMessageCell(this)
        else -> app.chat.message.TextMessageCell(this)
    }

    MsgTypeEnum.custom -> {
        // A custom message without an attachment yields no row at all.
        if (this.attachment == null) {
            return null
        }
        val attachment: MsgAttachment = this.attachment
        if (this.direct == MsgDirectionEnum.Out) {
            if (attachment is CustomBaseAttachment) {
                // Example: an outgoing attachment with type "2" and sellType "R" becomes RentItem;
                // the same message incoming becomes RentMessageItem. Unknown type or sellType
                // values, and non-CustomBaseAttachment attachments, fall back to a bubble text
                // cell.
                when (attachment.type) {
                    "1" -> NewHouseItem(this)
                    "2" -> when (attachment.sellType) {
                        "1", "S", "售", "放售" -> SaleItem(this)
                        "2", "R", "租", "放租" -> RentItem(this)
                        "3", "SR", "租售" -> SaleAndRentItem(this)
                        else -> chat.bubble.TextMessageCell(this)
                    }

                    "3" -> PlainMessageItem(this)
                    "4" -> ShopItem(this)
                    "5" -> EstateBookHouseItem(this)
                    else -> chat.bubble.TextMessageCell(this)
                }
            } else {
                chat.bubble.TextMessageCell(this)
            }
        } else {
            if (attachment is CustomBaseAttachment) {
                when (attachment.type) {
                    "1" -> NewHouseMessageItem(this)
                    "2" -> when (attachment.sellType) {
                        "1", "S", "售", "放售" -> GenericMessageItem(this)
                        "2", "R", "租", "放租" -> RentMessageItem(this)
                        "3", "SR", "租售" -> MessageItem(this)
                        else -> chat.bubble.TextMessageCell(this)
                    }

                    "3" -> Ime360MessageItem(this)
                    "4" -> ShopMessageItem(this)
                    "5" -> SaleRentMessageItem(this)
                    else -> chat.bubble.TextMessageCell(this)
                }
            } else {
                chat.bubble.TextMessageCell(this)
            }
        }
    }

    else -> null
    }
}

/**
 * Stores a local text tip in the same session, stamped with the revoked message's local send time
 * when that is positive, else its message time, so the tip sorts into the revoked message's place.
 */
public fun IMMessage.insertRevokeTip() {
    val sendTime = if (this.getLocalSendTime() > 0) {
        this.getLocalSendTime()
    } else {
        this.time
    }
    val message = MessageBuilder.createTextMessage(
        this.sessionId, this.sessionType, "33a7b156-f30d-6509-ab68-9fc710c136ea:你撤回了一条消息"
    )
    // Stamping the tip with the same local send time makes the gap check in buildMessageItems
    // treat it as sent at that moment.
    message.setLocalSendTime(sendTime)
    NIMClient.getService(MsgService::class.java)
        .saveMessageToLocalEx(message, true, sendTime)
}

/**
 * Local notice for a message revoked by another account, naming revokeAccount and stamped with the
 * revoked message's time.
 */
public fun RevokeMsgNotification.insertRevokeNotice() {
    val message = MessageBuilder.createTextMessage(
        this.message.sessionId,
        this.message.sessionType,
        "33a7b156-f30d-6509-ab68-9fc710c136ea:${revokeAccount}撤回了一条消息"
    )
    NIMClient.getService(MsgService::class.java)
        .saveMessageToLocalEx(message, true, this.message.time)
}

public fun List<IMMessage>.filterBySession(id: String): List<IMMessage> {
    // Keeps the input order; an id matching no message gives an empty list.
    return filter { it.sessionId == id }
}

/**
 * Builds a new map and reassigns it instead of writing into the current one, since a map made by
 * mapOf here is read-only; other keys, such as the send time, are carried over.
 */
public fun IMMessage.setLocalImagePath(localPath: String) {
    if (msgType != MsgTypeEnum.image) {
        throw RuntimeException("Local pictures cannot be set for non picture messages!")
    }
    localExtension = if (localExtension != null) {
        val newMap = LinkedHashMap<String, Any>()
        newMap.putAll(localExtension)
        newMap["LOCAL_IMAGE_PATH"] = localPath
        newMap
    } else {
        mapOf("LOCAL_IMAGE_PATH" to localPath)
    }
}

/**
 * A null time stores the current clock time, so calling it with no argument marks the message as
 * sent now.
 */
public fun IMMessage.setLocalSendTime(time: Long? = null) {
    localExtension = if (localExtension != null) {
        val newMap = LinkedHashMap<String, Any>()
        newMap.putAll(localExtension)
        newMap["LOCAL_SEND_TIME"] = time ?: System.currentTimeMillis()
        newMap
    } else {
        mapOf("LOCAL_SEND_TIME" to (time ?: System.currentTimeMillis()))
    }
}

/**
 * Same copy-and-reassign approach as setLocalImagePath; throws for non-video messages.
 */
public fun IMMessage.setLocalVideoPath(localPath: String) {
    if (msgType != MsgTypeEnum.video) {
        throw RuntimeException("Local pictures cannot be set for non video messages!")
    }
    localExtension = if (localExtension != null) {
        val newMap = LinkedHashMap<String, Any>()
        newMap.putAll(localExtension)
        newMap["LOCAL_VIDEO_PATH"] = localPath
        newMap
    } else {
        mapOf("LOCAL_VIDEO_PATH" to localPath)
    }
}

/**
 * Builds rows for a page of messages in their given order. Each message is compared with the one
 * before it, and the first one with anchorMessage; when the gap is exceeded, a time row carrying
 * this message's send time goes in before its own row.
 */
public fun List<IMMessage>.buildMessageItems(anchorMessage: IMMessage?): List<Identifiable> {
    val messageItems = ArrayList<Identifiable>()
    this.forEachIndexed { index, iMMessage ->
        if (index in 1..this.size) {
            if (iMMessage.isTimeGapExceeded(this[index - 1])) {
                val sendTime = iMMessage.getLocalSendTime()
                messageItems.add(
                    IMMessageTimeCell(
                        if (sendTime > -1) {
                            sendTime
                        } else {
                            iMMessage.time
                        }
                    )
                )
            }
        } else if (index == 0) {
            // With no anchor, the first message never gets a time row.
            if (anchorMessage != null && iMMessage.isTimeGapExceeded(anchorMessage)) {
                val sendTime = iMMessage.getLocalSendTime()
                messageItems.add(
                    IMMessageTimeCell(
                        if (sendTime > -1) {
                            sendTime
                        } else {
                            iMMessage.time
                        }
                    )
                )
            }
        }
        val e = iMMessage.toMessageItem()
        // A message with no row type is skipped, but a time row already added for it stays in the
        // list.
        messageItems.add(e ?: return@forEachIndexed)
    }
    return messageItems
}

/**
 * If the gap between IMMessage exceeds this threshold,
 * the list of messages will automatically insert a time item to the UI.
 * Used by [isTimeGapExceeded]
 */
public const val IMMESSAGE_TIMESTAMP_GAP: Long = 300000L

/**
 * compare 2 IMMessage's time
 * used by [buildMessageItems]
 */
public fun IMMessage.isTimeGapExceeded(message: IMMessage): Boolean {
    // Example: send times 1,000,000 and 1,300,001 differ by 300,001 ms, which exceeds the 300,000
    // ms gap, so this returns true; a difference of exactly 300,000 returns false.
    val thisTime = if (this.getLocalSendTime() > -1) {
        this.getLocalSendTime()
    } else {
        this.time
    }
    val otherTime = if (message.getLocalSendTime() > -1) {
        message.getLocalSendTime()
    } else {
        message.time
    }
    return abs(thisTime - otherTime) > IMMESSAGE_TIMESTAMP_GAP
}

/**
 * Writes into the caller's map, adding notify_effect, channel_id and intent_uri, and overwrites
 * those keys if present.
 */
public fun IMMessage.putIntentExtras(map: MutableMap<String, Any>) {
    map["notify_effect"] = 2
    map["channel_id"] = "108162"
    val ri = Intent()
    ri.component = ComponentName(MacaoApp.context, "com.cyrotor.centalinemacau.ui.GenericPushActivity")
    ri.data = Uri.parse("push://com.cyrotor.centalinemacau.push?")
    ri.putExtra("sessionid",sessionId)
    ri.putExtra("title",fromNick)
    ri.putExtra("sessiontype",sessionType)
    // URI_INTENT_SCHEME encodes the component, data URI and the three extras into one intent
    // string that the push receiver can parse back.
    map["intent_uri"] = ri.toUri(Intent.URI_INTENT_SCHEME)
}

/**
 * Vivo fields: the same session intent as putIntentExtras, encoded into skipContent, plus fixed
 * category and classification values.
 */
public fun IMMessage.buildVivoField(): Map<String, Any> {
    val vivoField = mutableMapOf<String, Any>()
    vivoField["skipType"] = 4
    val ri = Intent()
    ri.component = ComponentName(MacaoApp.context, "com.cyrotor.centalinemacau.ui.GenericPushActivity")
    ri.data = Uri.parse("push://com.cyrotor.centalinemacau.push?")
    ri.putExtra("sessionid",sessionId)
    ri.putExtra("title",fromNick)
    ri.putExtra("sessiontype",sessionType)
    vivoField["skipContent"] = ri.toUri(Intent.URI_INTENT_SCHEME)
    vivoField["category"] = "IM"
    vivoField["classification"] = 1
    return vivoField
}

/**
 * Oppo fields name the activity directly and pass the session data as a JSON string instead of an
 * intent URI.
 */
public fun IMMessage.buildOppoField(): Map<String, Any>{
    val oppoField = HashMap<String, Any>()
    oppoField["click_action_type"] = 4
    oppoField["click_action_activity"] = "com.cyrotor.centalinemacau.ui.GenericPushActivity"

    // 构建 action_parameters（JSONObject）
    val actionParams = JSONObject()

    try {
        actionParams.putOpt("sessionid", sessionId) // String
        actionParams.putOpt("title", fromNick) // String
        actionParams.putOpt("sessiontype", sessionType) // SessionTypeEnum
    } catch (e: JSONException) {
        e.printStackTrace()
    }

    oppoField["action_parameters"] = actionParams.toString()

    oppoField["channel_id"] = "36c9069c-bcbc-423c-885f-a2b1e35832a9"
    return oppoField
}

/**
 * Huawei fields nest the intent URI under click_action and the category under an android map
 * inside the returned map.
 */
public fun IMMessage.buildHuaweiField(): Map<String, Any> {
    val hwField = HashMap<String, Any>()

    val android = HashMap<String, Any>()

    val click_action = HashMap<String, Any>()

    click_action["type"] = 1
    val intent = Intent()
    intent.component = ComponentName(MacaoApp.context, "com.cyrotor.centalinemacau.ui.GenericPushActivity")
    intent.data = Uri.parse("push://com.cyrotor.centalinemacau.push?")
    intent.putExtra("sessionid",sessionId)
    intent.putExtra("title",fromNick)
    intent.putExtra("sessiontype",sessionType)
    click_action["intent"] = intent.toUri(Intent.URI_INTENT_SCHEME)


    hwField["click_action"] = click_action
    hwField["importance"] = "NORMAL"

    android["category"] = "IM"
    hwField["android"] = android

    return hwField
}

public fun IMMessage.markAsStaff() {
    // Map plus pair builds a new map, so an existing remote extension keeps its other keys and the
    // flag is set to true.
    remoteExtension = remoteExtension?.let { base -> base + (KEY_IS_STAFF to true) } ?: mapOf(KEY_IS_STAFF to true)
}

/**
 * Assembles the whole push payload: session fields, the three vendor maps, then the top-level
 * intent keys from putIntentExtras; the finished map is assigned to pushPayload.
 */
public fun IMMessage.attachPushPayload() {
    val payload = LinkedHashMap<String, Any>()
    payload["sessionid"] = sessionId
    payload["title"] = fromNick
    payload["sessiontype"] = sessionType
    payload["oppoField"] = buildOppoField()
    payload["vivoField"] = buildVivoField()
    payload["hwField"] = buildHuaweiField()
    putIntentExtras(payload)
    pushPayload = payload
}

/**
 * Key of the staff flag in the remote extension, written by markAsStaff and read by isStaff.
 */
const val KEY_IS_STAFF = "isStaff"
