/*
 * Pairs a user key id with a property id under the JSON keys UserKeyId and PropertyId.
 */
package com.cyrotor.centalinemacau.data.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeedBackRequest(
        @Json(name = "UserKeyId") val userKeyId: String,
        @Json(name = "PropertyId") val propertyId: String
)
