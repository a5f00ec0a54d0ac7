/*
 * Holds one region's article list; Moshi reads it through OneHandListItemJsonAdapter, which maps
 * the Region and ArticleList keys.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OneHandListItem(
    @Json(name = "Region")
    val region: String?,
    @Json(name = "ArticleList")
    val articleList: List<OneHandArticle>
)
