/*
 * Wraps one required, non-null string field named "value" from JSON.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EstateEvaluateResponse(
    val value: String
)
