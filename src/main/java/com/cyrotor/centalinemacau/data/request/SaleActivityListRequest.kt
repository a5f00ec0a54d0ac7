/*
 * Holds the parameters for listing sale activities; Moshi serializes it to JSON with capitalized
 * keys, and it can be passed between Android components as a Parcelable.
 */
package com.cyrotor.centalinemacau.data.request

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * The defaults let callers set only the filters they need: the strings start empty, status is 1,
 * pageIndex is 1 and pageSize is 20.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class SaleActivityListRequest(
    @Json(name = "Title") val title: String? = "",
    @Json(name = "Description") val description: String? = "",
    @Json(name = "StrExpireTime") val strExpireTime: String? = "",
    @Json(name = "EndExpireTime") val endExpireTime: String? = "",
    @Json(name = "Status") val status: Int? = 1,
    @Json(name = "OrderBy") val orderBy: String? = "",
    @Json(name = "OrderField") val orderField: String? = "",
    @Json(name = "PageIndex") val pageIndex: Int = 1,
    @Json(name = "PageSize") val pageSize: Int = 20,

) : Parcelable
