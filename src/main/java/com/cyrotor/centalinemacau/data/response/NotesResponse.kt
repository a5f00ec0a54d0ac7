/*
 * A note read from the JSON keys Content, PropertyId, Title and UserKeyId, with every field
 * nullable, which can be passed between Android components as a Parcelable.
 */
package com.cyrotor.centalinemacau.data.response

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class NotesResponse(
    @Json(name = "Content")
    val content: String?,
    @Json(name = "PropertyId")
    val propertyId: String?,
    @Json(name = "Title")
    val title: String?,
    @Json(name = "UserKeyId")
    val userKeyId: String?
) : Parcelable
