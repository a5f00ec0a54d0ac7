/*
 * Wraps a single required string read from the JSON key "value" through a generated Moshi adapter.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PayResultResponse(
    val value :String
)
