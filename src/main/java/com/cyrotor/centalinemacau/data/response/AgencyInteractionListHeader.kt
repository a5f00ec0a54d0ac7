/*
 * Holds agency header info from key Agency and a nullable list read from key data.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AgencyInteractionListHeader(
    @Json(name = "Agency") val agency: StaffInfoHeader?,
    val data: List<PropertyDorleNiaResponse>?
)
