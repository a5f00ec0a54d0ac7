/*
 * Carries one non-nullable string taken from a JSON "value" field.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddSaveOnLinePlayResponse(val value: String)
