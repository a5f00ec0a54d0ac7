/*
 * Carries a notification module type with a page index and page size, defaulting to page 1 of 20
 * items, and can be placed in Android Parcels.
 */
package com.cyrotor.centalinemacau.data.request

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@kotlinx.parcelize.Parcelize
@JsonClass(generateAdapter = true)
data class SystemNotificationDetailRequest(
    @Json(name = "ModuleType")
    val moduleType: Int,

    @Json(name = "PageIndex")
    val pageIndex: Int = 1,

    @Json(name = "PageSize")
    val pageSize: Int = 20
) : Parcelable
