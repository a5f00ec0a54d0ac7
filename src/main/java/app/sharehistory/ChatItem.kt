package app.sharehistory

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.RecentContact

/**
 * One row of the chat tab: the other party's name, avatar and account, and the team conversation's
 * time, unread count, last content and extension. recentContact is the IM conversation it was built
 * from, null for a conversation known only from the server's history.
 */
data class ChatItem(
    val contactName: String,
    val avatar: String?,
    val contactId: String,
    val time: Long,
    val teamId: String,
    val unreadCount: Int,
    val content: String?,
    val extension: Map<String, Any>?,
    val sessionType: SessionTypeEnum,
    val tag: Int,
    val recentContact: RecentContact?
)
