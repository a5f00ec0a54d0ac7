/*
 * Payment-info request carrying a pay type (2 unless given), the user key id and a third-party id,
 * each mapped to a capitalised JSON name.
 */
package com.cyrotor.centalinemacau.data.request

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class PayInfoRequest(
    @Json(name = "PayType")
    val payType: Int = 2,
    @Json(name = "UserKeyId")
    val userKeyId: String,
    @Json(name = "ThirdPartyId")
    val thirdPartyId: String,
) : Parcelable
