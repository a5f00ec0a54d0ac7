/*
 * Gathers the Staff, Branch, Prize and buildingList parts of one JSON object. Each part may be
 * null, and each nested type must itself be parcelable for Parcelize to work.
 */
package com.cyrotor.centalinemacau.data.response

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class StaffInfoHeader(
    @Json(name = "Staff")
        val staff: StaffInfoResponse?,
    @Json(name = "Branch")
        val branch: Branch?,
    @Json(name = "Prize")
        val prize: List<Prize>?,
    @Json(name = "buildingList")
        val buildingList: List<PropertyDorleNiaResponse>?
) : Parcelable
