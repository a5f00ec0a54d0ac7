/*
 * Wraps a single nullable string read from the JSON key "value".
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginForPhoneResponse(
    val value: String?
)
