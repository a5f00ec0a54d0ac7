/*
 * Parcelable holder for one nullable image path, read from and written to the JSON key 'Path'.
 */
package com.cyrotor.centalinemacau.data.response

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class BookImage(
    @Json(name = "Path")
    val path: String?
) : Parcelable
