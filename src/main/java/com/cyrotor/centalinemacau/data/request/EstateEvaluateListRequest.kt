/*
 * Carries an estates key id plus paging and ordering values. When the JSON omits a key, the
 * defaults give page 1, size 20 and empty ordering strings.
 */
package com.cyrotor.centalinemacau.data.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EstateEvaluateListRequest(

    @Json(name = "EstatesKeyId")
    val estatesKeyId: String,

    @Json(name = "PageIndex")
    val pageIndex: Int = 1,

    @Json(name = "PageSize")
    val pageSize: Int = 20,

    @Json(name = "OrderBy")
    val orderBy: String = "",

    @Json(name = "OrderField")
    val orderField: String = "",
)
