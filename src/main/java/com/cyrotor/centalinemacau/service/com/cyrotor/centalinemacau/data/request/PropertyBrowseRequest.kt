/*
 * Parcelable JSON body for a paged request with PascalCase keys; every field is non-null and has a
 * default, starting at page 1 with 20 per page.
 */
package com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.request

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class PropertyBrowseRequest(
    @Json(name = "PropertyNo") val propertyNo: String = "",
    @Json(name = "PageIndex") val pageIndex: Int = 1,
    @Json(name = "PageSize") val pageSize: Int = 20,
    @Json(name = "OrderBy") val orderBy: String = "",
    @Json(name = "OrderField") val orderField: String = ""
) : Parcelable
