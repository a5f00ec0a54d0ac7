/*
 * Holds one school record read from JSON, with each property mapped from a capitalised key and
 * left nullable, and it is Parcelable so it can be passed between Android components. The
 * coordinates GeoLong and GeoLati are kept as strings, so callers must parse them to numbers
 * themselves.
 */
package com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * isDelete defaults to false only when a caller leaves it out of the constructor; an explicit JSON
 * null still gives null.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class SchoolListResponse(
    @Json(name = "KeyId")  val keyId: String?,
    @Json(name = "Address")  val address: String?,
    @Json(name = "Name")  val name: String?,
    @Json(name = "GeoLong")  val geoLong: String?,
    @Json(name = "GeoLati")  val geoLati: String?,
    @Json(name = "Type")  val type: String?,
    @Json(name = "Subtype")  val subtype: String?,
    @Json(name = "Remarks")  val remarks: String?,
    @Json(name = "CreateDateTime")  val createDateTime: String?,
    @Json(name = "CreateBy")  val createBy: String?,
    @Json(name = "IsDelete")  val isDelete: Boolean? = false,
    @Json(name = "PictrueUrl")  val pictrueUrl: String?,
) : Parcelable
