/*
 * Holds one required string that its Moshi adapter reads from the JSON key "value".
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemovePhotoResponse(
  val value: String
)
