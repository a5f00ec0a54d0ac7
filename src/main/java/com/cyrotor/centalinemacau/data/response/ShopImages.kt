/*
 * Holds one shop image record parsed from JSON. Every field is nullable, so a key that is absent
 * or explicitly null yields null rather than an error, and Parcelable lets the record be passed
 * between Android components.
 */
package com.cyrotor.centalinemacau.data.response

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class ShopImages(
        @Json(name = "ID")
        val id: Int?,
        @Json(name = "FileName")
        val fileName: String?,
        @Json(name = "Path")
        val path: String?,
        @Json(name = "EnCode")
        val enCode: String?,
        @Json(name = "Category")
        val category: String?,
        @Json(name = "Type")
        val type: String?,
        @Json(name = "Length")
        val length: Double?,
        @Json(name = "Memo")
        val memo: String?
) : Parcelable
