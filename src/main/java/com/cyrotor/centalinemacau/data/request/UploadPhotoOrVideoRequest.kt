/*
 * Carries a non-null PropertyId and a non-null list of media paths for an upload, serialised under
 * the JSON keys data and PropertyId, and can be passed as a Parcelable.
 */
package com.cyrotor.centalinemacau.data.request

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class UploadPhotoOrVideoRequest(
    @Json(name = "data")
    val data: List<UploadPhotoOrVideoInner>,
    @Json(name = "PropertyId")
    val propertyId: String,
) : Parcelable
