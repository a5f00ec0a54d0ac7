/*
 * Carries six required strings for a booking request, binding each property to the capitalized
 * JSON key that the matching adapter reads and writes.
 */
package com.cyrotor.centalinemacau.data.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Take360Request(
    @Json(name = "ContractType")
    val contractType: String,
    @Json(name = "UserName")
    val userName: String,
    @Json(name = "MobileArea")
    val mobileArea: String,
    @Json(name = "MobileNumber")
    val mobileNumber: String,
    @Json(name = "PropertyName")
    val propertyName: String,
    @Json(name = "BookTime")
    val bookTime: String
)
