/*
 * Holds a single required string taken from a JSON object's value field.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CommonResponse(val value: String)
