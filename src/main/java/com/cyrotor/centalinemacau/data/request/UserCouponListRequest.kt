/*
 * Describes one page of a user's coupon list. pageIndex defaults to 1, pageSize to 20 and the
 * optional type to null, and the class is Parcelable.
 */
package com.cyrotor.centalinemacau.data.request

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class UserCouponListRequest(
    @Json(name = "pageIndex")
    val pageIndex: Int = 1,
    @Json(name = "pageSize")
    val pageSize: Int = 20,
    @Json(name = "type")
    val type: Int? = null
) : Parcelable
