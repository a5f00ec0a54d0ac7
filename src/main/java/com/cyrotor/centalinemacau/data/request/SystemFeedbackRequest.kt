/*
 * Carries one feedback reason, which Moshi serializes under the JSON key Reason.
 */
package com.cyrotor.centalinemacau.data.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SystemFeedbackRequest(
    @Json(name = "Reason")
    val reason: String
)
