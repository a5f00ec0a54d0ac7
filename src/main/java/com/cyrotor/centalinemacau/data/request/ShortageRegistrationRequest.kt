/*
 * Holds a shortage registration form as thirteen non-null String fields, so price, floors and
 * gross area are carried as text. Each field is tied by @Json to a capitalised key, and the
 * adapter in this document reads and writes these same keys.
 */
package com.cyrotor.centalinemacau.data.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShortageRegistrationRequest(
    @Json(name = "Name") val name: String,

    @Json(name = "MobileArea") val mobileArea: String,

    @Json(name = "MobileNumber") val mobileNumber: String,

    @Json(name = "WhatsApp") val whatsApp: String,

    @Json(name = "District") val district: String,

    @Json(name = "Street") val street: String,

    @Json(name = "Building") val building: String,

    @Json(name = "BuildingUnit") val buildingUnit: String,

    @Json(name = "Floors") val floors: String,

    @Json(name = "Towards") val towards: String,

    @Json(name = "Price") val price: String,

    @Json(name = "RoomType") val roomType: String,

    @Json(name = "GrossArea") val grossArea: String
)
