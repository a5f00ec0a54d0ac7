/*
 * Carries a coupon type id and an equipment string as JSON; equipment defaults to "Android", so
 * callers need supply only the id.
 */
package com.cyrotor.centalinemacau.data.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReceiveCouponRequest(

        @Json(name = "CouponTypeId")
        val couponTypeId : String,
        
        @Json(name = "Equipment")
        val equipment : String = "Android"
)
