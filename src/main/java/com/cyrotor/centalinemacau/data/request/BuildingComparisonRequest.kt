/*
 * Carries one required list of strings, read and written under the JSON key KeyIds.
 */
package com.cyrotor.centalinemacau.data.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BuildingComparisonRequest(
    @Json(name = "KeyIds") val keyIds: List<String>
)
