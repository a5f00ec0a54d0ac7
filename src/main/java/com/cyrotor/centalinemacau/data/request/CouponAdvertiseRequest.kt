/*
 * Holds four integer paging and filter values, each with a default, written to JSON under
 * capitalized keys.
 */
package com.cyrotor.centalinemacau.data.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CouponAdvertiseRequest(
    @Json(name = "State") val state:Int = 1,
    @Json(name = "IsPush") val isPush:Int = 1,
    @Json(name = "PageIndex") val pageIndex:Int = 1,
    @Json(name = "PageSize") val pageSize: Int = 20
)
