/*
 * Holds one estate evaluation entry parsed from JSON, mapping each capitalised JSON key to a
 * nullable property. As a Parcelable it can be passed between Android components.
 */
package com.cyrotor.centalinemacau.data.response

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * favourCount and hootingCount are var, so they can be changed in place after parsing while the
 * other fields stay fixed.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class EstateEvaluateListResponse(
    @Json(name = "Content")
    val content: String?,
    @Json(name = "CreateDateTime")
    val createDateTime: String?,
    @Json(name = "EstatesKeyId")
    val estatesKeyId: String?,
    @Json(name = "FavourCount")
    var favourCount: Int?,
    @Json(name = "HeaderImg")
    val headerImg: String?,
    @Json(name = "HootingCount")
    var hootingCount: Int?,
    @Json(name = "IsDelete")
    val isDelete: Boolean?,
    @Json(name = "KeyId")
    val keyId: String?,
    @Json(name = "UserKeyId")
    val userKeyId: String?,
    @Json(name = "UserName")
    val userName: String?,
    @Json(name = "UserType")
    val userType: Int?
) : Parcelable
