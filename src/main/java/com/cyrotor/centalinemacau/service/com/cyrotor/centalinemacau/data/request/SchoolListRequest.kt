/*
 * Holds school search filters plus paging and sort settings, mapped to JSON keys by
 * SchoolListRequestJsonAdapter. Every string field accepts null, and type has no default, so
 * Kotlin callers must always pass it.
 */
package com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SchoolListRequest(
    @Json(name = "Name")
    val name: String? = "",
    @Json(name = "Address")
    val address: String? = "",
    @Json(name = "Subtype")
    val subtype: String? = "",
    @Json(name = "Type")
    val type: String?,
    @Json(name = "PageIndex")
    val pageIndex: Int = 1,
    @Json(name = "PageSize")
    val pageSize: Int = 20,
    @Json(name = "OrderBy")
    val orderBy: String? = "",
    @Json(name = "OrderField")
    val orderField: String? = ""
)
