/*
 * Carries five required strings for a request, mapped to the capitalised JSON keys UserName,
 * ContractType, MobileArea, MobileNumber and PropertyName.
 */
package com.cyrotor.centalinemacau.data.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EvaluationRequest(
    @Json(name = "UserName") val userName: String,
    @Json(name = "ContractType") val contractType: String,
    @Json(name = "MobileArea") val mobileArea: String,
    @Json(name = "MobileNumber") val mobileNumber: String,
    @Json(name = "PropertyName") val propertyName: String
)
