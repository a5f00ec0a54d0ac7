/*
 * Holds one nullable string that its adapter reads from the value key.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StaffLoginResponse (
    val value: String?,
)
