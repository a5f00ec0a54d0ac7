package com.cyrotor.centalinemacau.data.request

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Request model for cancelling a favorite.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class CancelFavoriteRequest(
    /** Building type (必填) */
    @Json(name = "BuildingType") val buildingType: String,
    /** Property ID (必填) */
    @Json(name = "PropertyId") val propertyId: String
) : Parcelable
