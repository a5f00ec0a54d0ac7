package com.cyrotor.centalinemacau.data.request

import app.util.KvStore
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** A note the signed-in user writes on a property. */
@JsonClass(generateAdapter = true)
data class AddNotesReqeust(
    @Json(name = "Content") val content: String,
    @Json(name = "PropertyId") val propertyId: String,
    @Json(name = "UserKeyId") val userKeyId: String = KvStore.getString("USER_KEY_ID")
)
