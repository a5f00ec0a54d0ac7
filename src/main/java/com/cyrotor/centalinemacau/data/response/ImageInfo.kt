/*
 * Holds a single image path, read from and written to the JSON key "Path".
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ImageInfo(
    @Json(name = "Path") val path: String
)
