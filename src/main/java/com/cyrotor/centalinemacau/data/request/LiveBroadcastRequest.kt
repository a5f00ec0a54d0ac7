package com.cyrotor.centalinemacau.data.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

//直播
@JsonClass(generateAdapter = true)
data class LiveBroadcastRequest(
    @Json(name = "PageIndex")
    val pageIndex: Int = 1,
    @Json(name = "PageSize")
    val pageSize: Int = 20
)
