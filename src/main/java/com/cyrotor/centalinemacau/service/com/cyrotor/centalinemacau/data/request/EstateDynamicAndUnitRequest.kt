/*
 * Paged query body keyed by an estates key id, where only estatesKeyId is required. The others
 * default to IsEnable true, page 1 with 20 items, and empty OrderBy and OrderField.
 */
package com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EstateDynamicAndUnitRequest(
    @Json(name = "EstatesKeyId")
    val estatesKeyId: String,
    @Json(name = "IsEnable")
    val isEnable: Boolean = true,
    @Json(name = "PageIndex")
    val pageIndex: Int = 1,
    @Json(name = "PageSize")
    val pageSize: Int = 20,
    @Json(name = "OrderBy")
    val orderBy: String = "",
    @Json(name = "OrderField")
    val orderField: String = ""
)
