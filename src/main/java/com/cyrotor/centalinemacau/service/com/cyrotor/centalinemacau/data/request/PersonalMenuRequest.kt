/*
 * Parcelable JSON body with one required string, written under the key WebType, which has no
 * default.
 */
package com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.request

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class PersonalMenuRequest(
    @Json(name = "WebType")
    val webType: String
) : Parcelable
