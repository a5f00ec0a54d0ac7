/*
 * Holds a single required string under the JSON key value.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoveFavoriteResponse(
  val value: String,
)
