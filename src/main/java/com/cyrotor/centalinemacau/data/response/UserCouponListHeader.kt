package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonClass

/**
 * An optional list of coupon responses plus a required integer total.
 */
@JsonClass(generateAdapter = true)
data class UserCouponListHeader(
    val result: List<UserCouponListResponse>?,
    val total: Int
)
