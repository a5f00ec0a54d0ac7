/*
 * Request body with a required AdvertiseType plus PageIndex and PageSize, which default to 1 and
 * 10 when omitted.
 */
package com.cyrotor.centalinemacau.data.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdvertiseRequest(
    @Json(name = "AdvertiseType")
    val advertiseType: Int,
    @Json(name = "PageIndex")
    val pageIndex: Int = 1,
    @Json(name = "PageSize")
    val pageSize: Int = 10,
)
