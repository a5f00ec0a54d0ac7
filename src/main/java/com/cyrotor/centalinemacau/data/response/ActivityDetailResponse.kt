/*
 * Bundles an activity, a share link and a staff header taken from one JSON object, each of them
 * optional, and is Parcelable so it can be passed between Android components.
 */
package com.cyrotor.centalinemacau.data.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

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
