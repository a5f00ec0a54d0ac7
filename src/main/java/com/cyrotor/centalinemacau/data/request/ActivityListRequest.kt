package com.cyrotor.centalinemacau.data.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** One page of the activity list, or of the live-broadcast rooms. */
@JsonClass(generateAdapter = true)
data class ActivityListRequest(
    @Json(name = "PageIndex") val pageIndex: Int,
    @Json(name = "PageSize") val pageSize: Int = 20
)
