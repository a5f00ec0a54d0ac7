/*
 * Data class holding one required string, value, for a Moshi adapter.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateUserInfoResponse(
    val value: String
)
