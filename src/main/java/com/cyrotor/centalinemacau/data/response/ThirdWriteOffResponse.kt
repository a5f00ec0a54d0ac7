/*
 * Wraps one required string, value, decoded by the Moshi adapter that follows.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ThirdWriteOffResponse(val value: String)
