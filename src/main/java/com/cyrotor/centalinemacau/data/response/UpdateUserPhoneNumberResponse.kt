package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonClass

/**
 * Holds the single required string parsed from the "value" key.
 */
@JsonClass(generateAdapter = true)
data class UpdateUserPhoneNumberResponse(
    val value: String
)
