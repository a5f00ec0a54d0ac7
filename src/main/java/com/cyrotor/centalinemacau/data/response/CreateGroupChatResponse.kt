/*
 * Models the reply to creating a group chat, nesting user and agency objects; Tid, User and Agency
 * are non-null, and the rest may be null.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateGroupChatResponse(
    @Json(name = "Leader") val leader: String?,
    @Json(name = "Tid") val tid: String,
    @Json(name = "User") val userInfo: CreateGroupChatUser,
    @Json(name = "Agency") val agencyInfo: CreateGroupChatAgency,
    @Json(name = "IsNew") val isNew: Boolean?
)
