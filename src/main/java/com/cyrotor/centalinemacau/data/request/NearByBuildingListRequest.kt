/*
 * Holds four optional string identifiers, each null unless set; Moshi maps them to capitalized
 * JSON keys, and Parcelize lets instances travel between Android components.
 */
package com.cyrotor.centalinemacau.data.request

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class NearByBuildingListRequest(
    @Json(name = "EstateKeyId")
    val estateKeyId: String? = null,
    @Json(name = "PropertyId")
    val propertyId: String? = null,
    @Json(name = "PropertyNo")
    val propertyNo: String? = null,
    @Json(name = "EstateNo")
    val estateNo: String? = null
) : Parcelable
