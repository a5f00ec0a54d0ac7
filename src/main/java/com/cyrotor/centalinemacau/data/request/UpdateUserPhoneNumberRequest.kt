/*
 * Carries the AreaCode, Code and Phone strings for a phone-number update, each of which may be
 * null; it maps to JSON and can be passed between Android components as a Parcelable.
 */
package com.cyrotor.centalinemacau.data.request

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class UpdateUserPhoneNumberRequest(
    @Json(name = "AreaCode")
    val areaCode: String?,
    @Json(name = "Code")
    val code: String?,
    @Json(name = "Phone")
    val phone: String?,
) : Parcelable
