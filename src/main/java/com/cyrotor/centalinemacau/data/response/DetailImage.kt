/*
 * Pairs an image name with its path from JSON; both are nullable, and it is Parcelable for Android
 * bundles.
 */
package com.cyrotor.centalinemacau.data.response

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class DetailImage(
    @Json(name = "Name")
    val name: String?,
    @Json(name = "Path")
    val path: String?
) : Parcelable
