/*
 * Holds one user as read from the JSON keys UserAccount, UserName and HeaderImg; only the account
 * is non-null.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateGroupChatUser(
    @Json(name = "UserAccount") val userAccount: String,
    @Json(name = "UserName") val userName: String?,
    @Json(name = "HeaderImg") val headerImg: String?,
)
