package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonClass

/**
 * Has the same shape as PropertyLookRecordResponse but is a separate type with its own adapter.
 */
@JsonClass(generateAdapter = true)
data class ReceiveCouponResponse(
    val value: String
)
