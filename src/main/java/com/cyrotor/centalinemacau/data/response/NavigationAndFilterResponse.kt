/*
 * Holds one navigation or filter node read from JSON keys named by @Json; childList nests nodes of
 * the same type into a tree, and Name falls back to an empty string when absent.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NavigationAndFilterResponse(
    @Json(name = "ID") val id: Int,
    @Json(name = "ImaUrl") val imaUrl: String?,
    @Json(name = "ImgModular") val imgModular: Int?,
    @Json(name = "IsCheck") val isCheck: Boolean?,
    @Json(name = "KeyId") val keyId: String?,
    @Json(name = "Modular") val modular: Int?,
    @Json(name = "Name") val name: String = "",
    @Json(name = "PID") val pid: Int,
    @Json(name = "ParameterName") val parameterName: String?,
    @Json(name = "Sort") val sort: Int?,
    @Json(name = "Url") val url: String?,
    var childList: List<NavigationAndFilterResponse>?,
)
