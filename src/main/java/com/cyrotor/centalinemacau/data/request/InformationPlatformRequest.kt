/*
 * Request body for a paged list: PageSize defaults to 20, and isRotation keeps its property name
 * as the JSON key.
 */
package com.cyrotor.centalinemacau.data.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InformationPlatformRequest(
    @Json(name = "PageIndex") val pageIndex: Int,
    @Json(name = "PageSize") val pageSize: Int = 20,
    @Json(name = "VideoType") val videoType: String,
    val isRotation: Boolean,
    @Json(name = "Type") val type: String
)
