/*
 * Id and Status are both required non-null ints, read from the JSON keys "Id" and "Status".
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LiveBroadcastResponse(
    @Json(name = "Id") val id: Int,
    @Json(name = "Status") val status: Int
)
