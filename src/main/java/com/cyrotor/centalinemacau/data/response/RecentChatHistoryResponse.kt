/*
 * Holds a chat history reply: a Tid and a list of chat entries, both nullable.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecentChatHistoryResponse(
  @Json(name = "Tid") val tid: String?,
  @Json(name = "ChatList") val chatList: List<RecentChatHistoryChildResponse>?,
)
