/*
 * Parcelable record of three nullable strings, bound to the capitalised JSON keys KeyId,
 * EstateName and District through a Moshi-generated adapter.
 */
package com.cyrotor.centalinemacau.data.response

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class Book(
    @Json(name = "KeyId")
    val keyId: String?,
    @Json(name = "EstateName")
    val estateName: String?,
    @Json(name = "District")
    val district: String?
) : Parcelable
