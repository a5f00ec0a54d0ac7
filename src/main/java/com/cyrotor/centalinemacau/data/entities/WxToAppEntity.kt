package com.cyrotor.centalinemacau.data.entities

import yf.Json
import yf.JsonClass

/**
 * The JSON keys are capitalised, unlike the Kotlin names, and either value may be null.
 */
@JsonClass(generateAdapter = true)
data class WxToAppEntity(
    @Json(name = "AppUrl")
    val appUrl: String?,
    @Json(name = "KeyId")
    val keyId: String?
)
