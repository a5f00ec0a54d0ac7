/*
 * Holds one estate record read from JSON. Each property maps through @Json to a capitalized key
 * and is nullable, so absent or null keys still produce an instance.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdEstate(
    @Json(name = "EstatesNo")
    val estatesNo: String?,
    @Json(name = "EstateName")
    val estateName: String?,
    @Json(name = "KeyId")
    val keyId: String?,
    @Json(name = "Address")
    val address: String?,
    @Json(name = "District")
    val district: String?,
    @Json(name = "Region")
    val region: String?,
    @Json(name = "PropertyUsage")
    val propertyUsage: String?,
    @Json(name = "AvgPrice")
    val avgPrice: Double?,
    @Json(name = "AvgPriceTo")
    val avgPriceTo: Double?,
    @Json(name = "PropertyNumber")
    val propertyNumber: String?,
    @Json(name = "CountU")
    val countU: String?,
    @Json(name = "CountZ")
    val countZ: String?,
    @Json(name = "PropertyRightNature")
    val propertyRightNature: String?,
    @Json(name = "SaleStage")
    val saleStage: String?
)
