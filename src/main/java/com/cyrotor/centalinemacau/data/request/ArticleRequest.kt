/*
 * Holds article paging, type and ordering parameters with defaults; without @Json, the JSON keys
 * match the property names as written.
 */
package com.cyrotor.centalinemacau.data.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ArticleRequest(
    var pageIndex: Int = 1,
    val pageSize: Int = 20,
    var Type: String = "EX",
    val OrderBy: String = "CreateAt desc"
)
