/*
 * Holds a paging pair mapped to the JSON keys PageIndex and PageSize, both required integers.
 */
package com.cyrotor.centalinemacau.data.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EvaluationRecordRequest(
    @Json(name = "PageIndex") val pageIndex: Int,
    @Json(name = "PageSize") val pageSize: Int
)
