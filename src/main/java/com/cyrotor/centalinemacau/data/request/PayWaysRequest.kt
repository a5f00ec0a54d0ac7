/*
 * Request wrapping a list of names, serialised under the JSON key Name.
 */
package com.cyrotor.centalinemacau.data.request

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class PayWaysRequest(
    @Json(name = "Name")
    val name: List<String>,
) : Parcelable
