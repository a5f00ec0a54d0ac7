/*
 * Holds the fields of an online play save request, which a generated Moshi adapter maps to
 * capitalized JSON keys.
 */
package com.cyrotor.centalinemacau.data.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * None of the properties has a default, so the five non-null String properties must appear in JSON
 * with non-null values; only follower accepts null.
 */
@JsonClass(generateAdapter = true)
data class SaveOnLinePlayRequest(
    @Json(name = "OnlinePlayName") val onlinePlayName: String,
    @Json(name = "ContactStaus") val contactStaus: String,
    @Json(name = "ContactText") val contactText: String,
    @Json(name = "CallNumber") val callNumber: String,
    @Json(name = "RealEstate") val realEstate: String,

    @Json(name = "Follower") val follower: String?,

)
