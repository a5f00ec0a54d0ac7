/*
 * Holds one time slot of an activity, with separate date and time strings for its start and end.
 * It is Parcelable, which lets a List of slots be stored inside the Parcelable
 * ActivityListResponse.
 */
package com.cyrotor.centalinemacau.data.response

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class ActivityTime(
    @Json(name = "ActivityTimeId")
    val activityTimeId: String?,
    @Json(name = "ActivityTimeKey")
    val activityTimeKey: String?,
    @Json(name = "ActBeginDate")
    val actBeginDate: String?,
    @Json(name = "BeginTime")
    val beginTime: String?,
    @Json(name = "ActEndDate")
    val actEndDate: String?,
    @Json(name = "EndTime")
    val endTime: String?
) : Parcelable
