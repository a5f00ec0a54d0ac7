/*
 * Holds one school's detail record as parsed from JSON, with its counts, location, remarks and the
 * nested building and estate lists. Moshi maps each JSON key to its property through a generated
 * adapter, and Parcelize lets the whole object be passed between Android components.
 */
package com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response

import android.os.Parcel
import android.os.Parcelable
import com.cyrotor.centalinemacau.data.response.BuildingListResponse
import com.cyrotor.centalinemacau.data.response.OneHandBuildingResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * A missing or null EstateList makes the generated adapter throw, since only that field is
 * non-nullable; isDelete becomes false only when its key is absent, and an explicit JSON null
 * still gives null.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class SchoolDetailsResponse(
    @Json(name = "EstateCount")
    val EstateCount: String?,
    @Json(name = "BuildingCount")
    val BuildingCount: String?,
    @Json(name = "BuildingList")
    val BuildingList: List<BuildingListResponse>?,
    @Json(name = "EstateList")
    val EstateList: List<OneHandBuildingResponse>,
    @Json(name = "KeyId")
    val KeyId: String?,
    @Json(name = "Address")
    val address: String?,
    @Json(name = "Name")
    val name: String?,
    @Json(name = "GeoLong")
    val geoLong: String?,
    @Json(name = "GeoLati")
    val geoLati: String?,
    @Json(name = "Type")
    val type: String?,
    @Json(name = "Subtype")
    val subtype: String?,
    @Json(name = "Remarks")
    val remarks: String?,
    @Json(name = "CreateDateTime")
    val createDateTime: String?,
    @Json(name = "CreateBy")
    val createBy: String?,
    @Json(name = "IsDelete")
    val isDelete: Boolean? = false,
    @Json(name = "PictrueUrl")
    val pictrueUrl: String?,
    @Json(name = "ShareUrl")
    val shareUrl: String?,
) : Parcelable
