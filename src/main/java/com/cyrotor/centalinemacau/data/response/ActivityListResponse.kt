/*
 * Holds one activity record decoded from JSON, mapping capitalized wire keys such as ActivityId to
 * Kotlin properties. It is Parcelable, so it can be passed through an Android Parcel or Bundle.
 * Every property is nullable, so any key may be absent.
 */
package com.cyrotor.centalinemacau.data.response

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * generateAdapter asks Moshi's code generator for an adapter class. IsSignup is kept as a nullable
 * Int rather than a Boolean, so any integer the server sends survives unchanged.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class ActivityListResponse(
    @Json(name = "ActivityAddress")
    val activityAddress: String?,
    @Json(name = "ActivityId")
    val activityId: String?,
    @Json(name = "ActivityImg")
    val activityImg: List<String>?,
    @Json(name = "ActivityTimeKey")
    val activityTimeKey: String?,
    @Json(name = "ActivityTimeList")
    val activityTimeList: List<ActivityTime>?,
    @Json(name = "Content")
    val content: String?,
    @Json(name = "Digest")
    val digest: String?,
    @Json(name = "Hotline")
    val hotline: String?,
    @Json(name = "Id")
    val id: String?,
    @Json(name = "IsSignup")
    val isSignup: Int?,
    @Json(name = "PastTime")
    val pastTime: String?,
    @Json(name = "PublicTime")
    val publicTime: String?,
    @Json(name = "StaffId")
    val staffId: String?,
    @Json(name = "Title")
    val title: String?
) : Parcelable
