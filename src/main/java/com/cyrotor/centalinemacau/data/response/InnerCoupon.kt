/*
 * Describes a coupon as received in JSON with capitalised keys, which the @Json names map onto
 * camel-case properties; Id is the only non-null field.
 */
package com.cyrotor.centalinemacau.data.response

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Equipment defaults to "Android" when the key is absent or the argument is left out. Type is the
 * only var, so it can still be changed after parsing.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class InnerCoupon(
        @Json(name = "Id")
    val id: String,
        @Json(name = "VolumeName")
    val volumeName: String?,
        @Json(name = "CouponTypeId")
    val couponTypeId: String?,
        @Json(name = "StartDate")
    val startDate: String?,
        @Json(name = "ReceiveDate")
    val receiveDate: String?,
        @Json(name = "OverdueDate")
    val overdueDate: String?,
        @Json(name = "Remarks")
    val remarks: String?,
        @Json(name = "Usera")
    val usera: String?,
        @Json(name = "Equipment")
    val equipment: String? = "Android",
        @Json(name = "Type")
    var type: Int?,
        @Json(name = "State")
    val state: Int?,
        @Json(name = "UseDate")
    val useDate: String?,
        @Json(name = "AddDate")
    val addDate: String?,
        @Json(name = "AddUser")
    val addUser: String?,
        @Json(name = "Code")
    val code: String?
) : Parcelable
