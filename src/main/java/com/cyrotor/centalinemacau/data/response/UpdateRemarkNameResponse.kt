/*
 * Data class holding one required string, value, parsed by a Moshi adapter.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateRemarkNameResponse(
    val value: String
)
