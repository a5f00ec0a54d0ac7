/*
 * Holds one prize entry from a JSON response, with a nullable id plus time, title and type text,
 * and is Parcelable for passing between Android components.
 */
package com.cyrotor.centalinemacau.data.response

import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@kotlinx.parcelize.Parcelize
@JsonClass(generateAdapter = true)
data class InformationPlatFormPrize(
    @Json(name = "Id")
    val id: Int?,
    @Json(name = "PrizeTime")
    val prizeTime: String?,
    @Json(name = "Title")
    val title: String?,
    @Json(name = "Type")
    val type: String?
) : Parcelable
