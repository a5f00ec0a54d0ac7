/*
 * Holds the agency part of a group-chat reply; only borkerAccount is non-null, and the other four
 * fields may be null.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateGroupChatAgency(
    @Json(name = "BorkerAccount") val borkerAccount: String,
    @Json(name = "BorkerName") val borkerName: String?,
    @Json(name = "HeadImg") val headImg: String?,
    @Json(name = "EnWechatImg") val enWechatImg: String?,
    @Json(name = "AutoReply") val autoReply: String?,
)
