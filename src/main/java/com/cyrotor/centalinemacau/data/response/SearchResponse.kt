/*
 * Models a JSON object with a list of Code/Title pairs, a name and a numeric type. Every field is
 * nullable, so a missing key gives null.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchResponse(
  @Json(name = "ModeList") val modeList: List<Mode>?,
  @Json(name = "ModeName") val modeName: String?,
  @Json(name = "Type") val type: Int?
) {
  @JsonClass(generateAdapter = true)
  data class Mode(
    @Json(name = "Code") val code: String?,
    @Json(name = "Title") val title: String?
  )
}
