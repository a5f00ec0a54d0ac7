/*
 * Verification request of id and code; equipment defaults to "Android" when the JSON lacks an
 * Equipment key.
 */
package com.cyrotor.centalinemacau.data.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ThirdVerificationRequest(
    @Json(name = "Id")
    val id: String,
    @Json(name = "ThirdCode")
    val thirdCode: String,
    @Json(name = "Equipment")
    val equipment: String = "Android",
)
