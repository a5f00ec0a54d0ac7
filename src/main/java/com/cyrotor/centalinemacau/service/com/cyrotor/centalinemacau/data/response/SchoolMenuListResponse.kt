/*
 * Holds one record parsed from JSON with numeric ID, Sort and PID plus five text fields, all
 * nullable, and it is Parcelable for passing between Android components. ParameterJson stays a raw
 * string, so any JSON inside it needs a separate parse.
 */
package com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class SchoolMenuListResponse(
    @Json(name = "ID")  val id: Int?,
    @Json(name = "Sort")  val sort: Int?,
    @Json(name = "Name")  val name: String?,
    @Json(name = "Url")  val url: String?,
    @Json(name = "AuthorityCode")  val authorityCode: String?,
    @Json(name = "PID")  val pid: Int?,
    @Json(name = "Memo")  val memo: String?,
    @Json(name = "ImaUrl")  val imaUrl: String?,
    @Json(name = "ParameterJson")  val parameterJson: String?
) : Parcelable
