/*
 * Request body holding a required key id and an optional CoordinateKeyId value, kept in schoolId
 * with an empty default.
 */
package com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CommonSchoolRequest(
    @Json(name = "KeyId")
    val keyId: String,
    @Json(name = "CoordinateKeyId")
    val schoolId: String = ""
)
