package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonClass

/**
 * One required string, which the matching adapter rejects when absent or null.
 */
@JsonClass(generateAdapter = true)
data class UploadPhotoOrVideoResponse(
    val value: String
)
