/*
 * Paged photo request for one property. Page index defaults to 1 and page size to 20, and the user
 * key id is read from KvStore when omitted.
 */
package com.cyrotor.centalinemacau.data.request

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import app.util.KvStore

@Parcelize
@JsonClass(generateAdapter = true)
data class PhotoRequest(
    @Json(name = "PageIndex")
    val pageIndex: Int = 1,
    @Json(name = "PageSize")
    val pageSize: Int = 20,
    @Json(name = "PropertyId")
    val propertyId: String,
    @Json(name = "UserKeyId")
    val userKeyId: String = KvStore.getString("USER_KEY_ID"),
) : Parcelable
