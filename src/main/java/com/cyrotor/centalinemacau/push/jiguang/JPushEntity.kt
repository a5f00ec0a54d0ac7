/*
 * Holds the fields of a JPush notification's extras JSON, which use capitalized keys, for Moshi to
 * parse.
 */
package com.cyrotor.centalinemacau.push.jiguang

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi generates this adapter at build time; every field is nullable, so a missing key parses as
 * null instead of failing.
 */
@JsonClass(generateAdapter = true)
data class JPushEntity(

    @Json(name = "AppUrl")
    val appUrl: String?,

    @Json(name = "KeyId")
    val keyId: String?,

    @Json(name = "Title")
    val title: String?,

    @Json(name = "SaleType")
    val saleType: String?,

    @Json(name = "StaffNo")
    val staffNo: String?,

    @Json(name = "EstatesNo")
    val estatesNo: String?,

    @Json(name = "Code")
    val code: String?
)
