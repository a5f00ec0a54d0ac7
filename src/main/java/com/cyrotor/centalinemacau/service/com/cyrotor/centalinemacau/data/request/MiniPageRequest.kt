/*
 * A request body with scene and page strings and an optional is_hyaline flag that defaults to
 * false.
 */
package com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MiniPageRequest (
    val scene : String,
    val page : String,
    @Json(name = "is_hyaline")
    val isHyaline : Boolean?=false
)
