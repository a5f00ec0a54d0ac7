/*
 * Holds three optional counts read from a JSON object with the keys FavoriteCount,
 * MoonFeedBacksCount and WeekFeedBacksCount, and can be passed between Android components as a
 * Parcelable.
 */
package com.cyrotor.centalinemacau.data.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Parcelize
data class AccessHistoryResponse(

    @Json(name = "FavoriteCount")
    val favoriteCount: Int?,

    @Json(name = "MoonFeedBacksCount")
    val moonFeedBacksCount: Int?,

    @Json(name = "WeekFeedBacksCount")
    val weekFeedBacksCount: Int?,

): Parcelable
