/*
 * Holds a jump URL and key id, both required, read from the JSON keys AppJumpUrl and KeyId.
 */
package com.cyrotor.centalinemacau.data.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JSJumpEntity(
        @Json(name = "AppJumpUrl")
        val appJumpUrl: String,
        @Json(name = "KeyId")
        val keyId: String
)
