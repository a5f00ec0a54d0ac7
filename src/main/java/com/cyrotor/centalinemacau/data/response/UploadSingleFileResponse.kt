package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonClass

/**
 * Wraps the one required "value" string from the upload response.
 */
@JsonClass(generateAdapter = true)
data class UploadSingleFileResponse(
    val value: String
)
