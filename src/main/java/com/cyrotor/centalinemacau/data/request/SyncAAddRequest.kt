/*
 * Request body that links an app user, a staff member and a buy reason to an inquiry trade type,
 * with an optional sale or rent price range and a nested customer. The four price bounds default
 * to null and are kept as strings.
 */
package com.cyrotor.centalinemacau.data.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SyncAAddRequest(
    @param:Json(name = "AppUserKeyID") val appUserKeyID: String,
    @param:Json(name = "StaffKeyId") val staffKeyId: String,
    @param:Json(name = "BuyReasonKeyId") val buyReasonKeyId: String,
    @param:Json(name = "InquiryTradeTypeCode") val inquiryTradeTypeCode: String,
    @param:Json(name = "SalePriceFrom") val salePriceFrom: String? = null,
    @param:Json(name = "SalePriceTo") val salePriceTo: String? = null,
    @param:Json(name = "RentPriceFrom") val rentPriceFrom: String? = null,
    @param:Json(name = "RentPriceTo") val rentPriceTo: String? = null,
    val customer: CustomerRequest
)
