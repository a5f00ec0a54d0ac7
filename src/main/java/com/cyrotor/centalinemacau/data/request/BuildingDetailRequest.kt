package com.cyrotor.centalinemacau.data.request

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Request model for a building's detail.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class BuildingDetailRequest(
    /** Property identifier */
    @Json(name = "PropertyId") val propertyId: String = "",
    /** Sale type, may be null */
    @Json(name = "SaleType") val saleType: String? = null,
    @Json(name = "CoordinateKeyId") val schoolId: String = "",
    @Json(name = "KeyId") val keyID: String = ""
) : Parcelable
