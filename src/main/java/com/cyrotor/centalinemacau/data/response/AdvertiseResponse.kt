/*
 * Holds one advertisement payload made of four optional nested objects, Advertise, Building, Image
 * and Estate, each of which may be absent or null.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdvertiseResponse(
    @Json(name = "Advertise") val advertise: AdvertiseInfo?,
    @Json(name = "Building") val building: Building?,
    @Json(name = "Image") val imageInfo: ImageInfo?,
    @Json(name = "Estate") val adEstate: AdEstate?,
)
