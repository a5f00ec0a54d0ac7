/*
 * Holds the settings for fetching one page of message history in a session.
 */
package app.chat3

import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum

data class IMMessageHistoryParams(
    val sessionId: String,
    var anchor: IMMessage = MessageBuilder.createEmptyMessage(
        sessionId,
        SessionTypeEnum.Team,
        System.currentTimeMillis()
    ),
    var direction: QueryDirectionEnum = QueryDirectionEnum.QUERY_OLD,
    val pageCount: Int = 10,
    val limit: Int = 20,
    val asc: Boolean = true,
    val hasTargetMessage: Boolean = false,
)
