/*
 * Holds one home diamond item read from JSON, including a nested HtmlDesignResponse. Only isLogin
 * is non-null, and it defaults to false.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HomeDiamondResponse(
    @Json(name = "AppUrl") val appUrl: String?,
    @Json(name = "HtmlDesign") val htmlDesign: HtmlDesignResponse?,
    @Json(name = "IsLogin") val isLogin: Boolean = false,
    @Json(name = "Name") val name: String?,
    @Json(name = "Paths") val paths: String?,
    @Json(name = "WebUrl") val webUrl: String?
)
