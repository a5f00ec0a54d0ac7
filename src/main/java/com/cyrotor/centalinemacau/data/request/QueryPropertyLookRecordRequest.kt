package com.cyrotor.centalinemacau.data.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QueryPropertyLookRecordRequest(

    @Json(name = "PageIndex")
    val pageIndex : Int,

    @Json(name = "PageSize")
    val pageSize : Int = 20,

    @Json(name = "SellType")
    val sellType : Int,
    @Json(name = "AgencyKeyId")
    val agencyKeyId : String = "",

    @Json(name = "UserKeyId")
    val userKeyId : String = "",

)
