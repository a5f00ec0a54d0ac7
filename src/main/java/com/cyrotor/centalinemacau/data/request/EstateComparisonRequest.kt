/*
 * Request carrying a list of estate IDs, serialized as JSON under GuidKeyIds.
 */
package com.cyrotor.centalinemacau.data.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EstateComparisonRequest (

    /**
     * 楼盘ID集合
     */
    @Json(name = "GuidKeyIds")
    val guidKeyIds: List<String>
)
