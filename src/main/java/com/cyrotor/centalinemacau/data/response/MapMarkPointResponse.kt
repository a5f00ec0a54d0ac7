package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 地图图钉
 */
@JsonClass(generateAdapter = true)
data class MapMarkPointResponse(

        @Json(name = "AvgPrice")
        val avgPrice: Double?,

        @Json(name = "AvgRent")
        val avgRent: Double?,

        @Json(name = "PosX")
        val posX: Double?,

        @Json(name = "PosY")
        val posY: Double?,

        @Json(name = "ItemName")
        val itemName: String?,

        @Json(name = "Count")
        val count: Int?,

        @Json(name = "KeyId")
        val keyId: String?,

        @Json(name = "ItemList")
        val itemList: List<MapMarkPointResponse>? = null

)
