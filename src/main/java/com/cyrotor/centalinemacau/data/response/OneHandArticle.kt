/*
 * One article read from JSON, where Code must be present and non-null, while Title, LargePic and
 * ShareUrl may be null.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OneHandArticle(
    @Json(name = "Code")
    val code: String,
    @Json(name = "Title")
    val title: String?,
    @Json(name = "LargePic")
    val largePic: String?,
    @Json(name = "ShareUrl")
    val shareUrl: String?
)
