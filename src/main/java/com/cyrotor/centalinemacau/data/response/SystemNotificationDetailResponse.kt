/*
 * Describes one system notification read from JSON, with every property nullable so that any key
 * may be absent or null.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * isFetch is the only var, so it can be changed after parsing; info takes whatever JSON value sits
 * under "Object", with no fixed type.
 */
@JsonClass(generateAdapter = true)
data class SystemNotificationDetailResponse(
    @Json(name = "BeginDateTime")
    val beginDateTime: String?,
    @Json(name = "Checktime")
    val checkTime: String?,
    @Json(name = "CreateDateTime")
    val createDateTime: String?,
    @Json(name = "Describe")
    val describe: String?,
    @Json(name = "EndDateTime")
    val endDateTime: String?,
    @Json(name = "InputDateTime")
    val inputDateTime: String?,
    @Json(name = "IsFetch")
    var isFetch: Boolean?,
    @Json(name = "KeyId")
    val keyId: String?,
    @Json(name = "ModuleKeyId")
    val moduleKeyId: String?,
    @Json(name = "ModuleType")
    val moduleType: Int?,
    @Json(name = "ParticIpantCount")
    val particIpantCount: String?,
    @Json(name = "StaffKeyId")
    val staffKeyId: String?,
    @Json(name = "Title")
    val title: String?,
    @Json(name = "UserMobileNumber")
    val userMobileNumber: String?,
    @Json(name = "UserName")
    val userName: String?,
    @Json(name = "Object")
    val info: Any?
)
