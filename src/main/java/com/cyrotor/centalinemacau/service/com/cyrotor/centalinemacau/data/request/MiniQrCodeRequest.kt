/*
 * JSON body for a QR code request: scene is required, and the other four properties take their
 * declared defaults when omitted.
 */
package com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MiniQrCodeRequest(
    val scene: String,
    val page: String? = "",
    val width: Int? = 380,
    @Json(name = "is_hyaline") val isHyaline: Boolean? = false,
    @Json(name = "env_version") val envVersion: String? = "release"
)
