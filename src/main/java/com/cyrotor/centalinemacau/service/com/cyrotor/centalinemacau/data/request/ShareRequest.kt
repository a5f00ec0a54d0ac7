/*
 * Request body for a share action that Moshi converts to JSON with capitalized keys.
 */
package com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * ShareEnum is required and keeps its own key; the other fields default to empty strings.
 */
@JsonClass(generateAdapter = true)
data class ShareRequest(
    val ShareEnum:String,
    @Json(name = "KeyId") val keyId:String?="",
    @Json(name = "ImgUrl") val imgUrl:String?="",
    @Json(name = "Title") val title:String?="")
