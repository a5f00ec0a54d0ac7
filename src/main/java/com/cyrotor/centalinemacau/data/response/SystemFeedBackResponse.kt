/*
 * Holds one non-null string that its adapter reads from the value key.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SystemFeedBackResponse (
    val value: String,
)
