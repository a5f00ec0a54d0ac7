package com.cyrotor.centalinemacau.data.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import yf.Json
import yf.JsonClass

/**
 * All three fields are nullable, so a response that lacks any key still parses.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class ActivityDetailResponse(

    @Json(name = "Activity")
    val activity: ActivityListResponse?,

    @Json(name = "ShareUrl")
    val shareUrl: String?,

    @Json(name = "Staff")
    val staff: StaffInfoHeader?

): Parcelable
