/*
 * Holds an app URL and a key id; either may be absent from the JSON.
 */
package com.cyrotor.centalinemacau.data.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WxToAppEntity(
    @Json(name = "AppUrl")
    val appUrl: String?,
    @Json(name = "KeyId")
    val keyId: String?
)
