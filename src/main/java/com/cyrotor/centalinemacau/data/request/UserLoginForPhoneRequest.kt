/*
 * Holds the area code, phone number and code sent as the JSON body of a phone-based login.
 */
package com.cyrotor.centalinemacau.data.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserLoginForPhoneRequest(
    @Json(name = "AreaCode")
    val areaCode: String,
    @Json(name = "Phone")
    val phone: String,
    @Json(name = "Code")
    val code: String,
)
