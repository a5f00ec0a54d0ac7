/*
 * Holds a user profile read by Moshi; every field except sex may be null, and two JSON names map
 * to camel-case properties.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WxUserInfo(
    val nickname: String?,
    val sex: Int,
    val province: String?,
    val city: String?,
    val country: String?,
    @Json(name = "headimgurl") val headImgUrl: String?,
    @Json(name = "unionid") val unionId: String?,
)
