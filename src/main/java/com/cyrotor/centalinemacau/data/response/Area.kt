package com.cyrotor.centalinemacau.data.response

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * One district of the estate book's menu; books are grouped under it by their District name.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class Area(
    @Json(name = "ID")
    val id: String?,
    @Json(name = "Name")
    val name: String?
) : Parcelable
