/*
 * Request body that pairs a property id with a user key id. When the caller omits the user key id,
 * it is read from KvStore under USER_KEY_ID.
 */
package com.cyrotor.centalinemacau.data.request

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import app.util.KvStore

@Parcelize
@JsonClass(generateAdapter = true)
data class NotesRequest(
    @Json(name = "PropertyId")
    val propertyId: String,
    @Json(name = "UserKeyId")
    val userKeyId: String = KvStore.getString("USER_KEY_ID")
) : Parcelable
