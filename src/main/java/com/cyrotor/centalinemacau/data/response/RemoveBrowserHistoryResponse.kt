/*
 * Holds a single required string read from the JSON key value.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoveBrowserHistoryResponse(
  val value: String,
)
