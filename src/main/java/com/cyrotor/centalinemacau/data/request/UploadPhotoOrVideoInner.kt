/*
 * Wraps a single media file path under the JSON key Path, used as an element of
 * UploadPhotoOrVideoRequest.data; the path may be null.
 */
package com.cyrotor.centalinemacau.data.request

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class UploadPhotoOrVideoInner(
    @Json(name = "Path")
    val path: String?,
) : Parcelable
