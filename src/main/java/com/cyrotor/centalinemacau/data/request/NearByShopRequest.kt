package com.cyrotor.centalinemacau.data.request

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

//周边商圈
@JsonClass(generateAdapter = true)
@Parcelize
data class NearByShopRequest(
    @Json(name = "PosY")
    val posY: String,
    @Json(name = "PosX")
    val posX: String
) : Parcelable
