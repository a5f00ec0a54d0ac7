/*
 * Request body carrying one property number, written to JSON under the key PropertyNo and passable
 * between Android components as a Parcelable.
 */
package com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.request

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class AddPropertyRequest(
    @Json(name = "PropertyNo")
    val propertyNo: String = ""
) : Parcelable
