/*
 * Holds one image or file record from a JSON response. Every field is nullable, so absent keys
 * yield null, and the record can travel between Android components as a Parcelable.
 */
package com.cyrotor.centalinemacau.data.response

import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Parcelize writes the parcel implementation for all ten constructor properties.
 */
@kotlinx.parcelize.Parcelize
@JsonClass(generateAdapter = true)
data class InformationPlatFormImg(
    @Json(name = "Category")
    val category: String?,
    @Json(name = "CreateAt")
    val createAt: String?,
    @Json(name = "CreateBy")
    val createBy: String?,
    @Json(name = "EnCode")
    val enCode: String?,
    @Json(name = "FileName")
    val fileName: String?,
    @Json(name = "ID")
    val iD: Int?,
    @Json(name = "Length")
    val length: Double?,
    @Json(name = "Memo")
    val memo: String?,
    @Json(name = "Path")
    val path: String?,
    @Json(name = "Type")
    val type: String?
) : Parcelable
