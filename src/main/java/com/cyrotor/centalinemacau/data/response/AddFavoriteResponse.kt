/*
 * Holds one required string parsed from a JSON "value" field.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddFavoriteResponse(val value: String)
