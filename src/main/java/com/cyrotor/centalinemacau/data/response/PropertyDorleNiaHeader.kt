/*
 * Holds a LookDate string and a list of property records, both nullable, with a Moshi-generated
 * adapter.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PropertyDorleNiaHeader(
    @Json(name = "LookDate")
    val lookDate: String?,
    val data: List<PropertyDorleNiaResponse>?
)
