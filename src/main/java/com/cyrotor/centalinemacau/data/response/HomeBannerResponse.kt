/*
 * Holds one home banner item read from JSON, with each property bound to its PascalCase key.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property except isLogin is nullable. If the IsLogin key is missing, isLogin becomes false,
 * and any other missing key leaves its property null.
 */
@JsonClass(generateAdapter = true)
data class HomeBannerResponse(
    @Json(name = "KeyId") val keyId: String?,
    @Json(name = "Name") val name: String?,
    @Json(name = "Description") val description: String?,
    @Json(name = "Paths") val paths: String?,
    @Json(name = "WebUrl") val webUrl: String?,
    @Json(name = "AppUrl") val appUrl: String?,
    @Json(name = "IsLogin") val isLogin: Boolean = false,
    @Json(name = "IsEnable") val isEnable: Boolean?,
    @Json(name = "Sort") val sort: Int?,
    @Json(name = "StartTime") val startTime: String?,
    @Json(name = "EndTime") val endTime: String?,
    @Json(name = "CreateUser") val createUser: Any?,
    @Json(name = "Parameter") val parameter: String?,
)
