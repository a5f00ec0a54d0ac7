package com.cyrotor.centalinemacau.data.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

//地图
@JsonClass(generateAdapter = true)
data class MapHouseResourceRequest(
    @Json(name = "KeyIds")
    val keyIds: List<String>,
    @Json(name = "SellType")
    val sellType: String
)
