/*
 * Moshi model of a token reply: access_token and openid must be non-null strings, while expiry,
 * refresh token, scope and the errcode and errmsg pair may be null.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WxAccessToken(
    @Json(name = "access_token")
    val accessToken : String,
    @Json(name = "expires_in")
    val expiresIn : Int?,
    val openid : String,
    @Json(name = "refresh_token")
    val refreshToken : String?,
    val scope : String?,
    @Json(name = "errcode")
    val errCode : Int?,
    @Json(name = "errmsg")
    val errMsg:String?
)
