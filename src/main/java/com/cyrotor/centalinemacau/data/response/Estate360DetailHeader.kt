/*
 * Pairs one detail entry with a list of recommended entries, both decoded from JSON and nullable.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Estate360DetailHeader(
    @Json(name = "RecommendList")
    val recommendList: List<Estate360Response>?,
    @Json(name = "Detail")
    val detail: Estate360Response?
)
