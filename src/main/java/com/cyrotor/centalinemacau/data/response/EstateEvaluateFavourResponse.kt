/*
 * Wraps one JSON field, "value", that may hold any JSON type or null.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EstateEvaluateFavourResponse(
    val value: Any?
)
