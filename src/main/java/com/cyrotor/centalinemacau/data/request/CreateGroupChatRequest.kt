/*
 * Holds a staff number and a user account id, written to JSON under StaffNo and UserAccid.
 */
package com.cyrotor.centalinemacau.data.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateGroupChatRequest(
        @Json(name = "StaffNo") val staffNo:String,
        @Json(name = "UserAccid") val userAccId: String
)
