/*
 * Holds one region's name, read from the required JSON key Name.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegionResponse(
  @Json(name = "Name") val name: String,
)
