/*
 * Holds one home live item read from the keys ImgUrl, LiveStreamingId, AppJumpUrl, KeyId and
 * IsLogin; every property is nullable, and LiveStreamingId defaults to an empty string.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HomeLiveInfo(
    @Json(name = "ImgUrl")
    val imgUrl: String?,
    @Json(name = "LiveStreamingId")
    val liveStreamingId: String? = "",
    @Json(name = "AppJumpUrl")
    val appJumpUrl: String?,
    @Json(name = "KeyId")
    val keyId: String?,
    @Json(name = "IsLogin")
    val isLogin: Boolean?
)
