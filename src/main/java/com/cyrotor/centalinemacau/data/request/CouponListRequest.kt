/*
 * Holds three integer paging and state values whose JSON keys are the property names themselves.
 */
package com.cyrotor.centalinemacau.data.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CouponListRequest(
    val pageIndex:Int = 1,
    val pageSize:Int = 20,
    val state:Int = 1
)
