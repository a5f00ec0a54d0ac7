/*
 * Entry in a list of reasons for buying, mapping the JSON keys KeyId and Name.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BuyHouseReasonResponse(
    @Json(name = "KeyId")
    val keyId: String?,
    @Json(name = "Name")
    val name: String?
)
