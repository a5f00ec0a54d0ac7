/*
 * Moshi model in which versionNumber falls back to 0 when its key is absent, and the two strings
 * read capitalized JSON keys.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VersionResponse(
    val versionNumber: Int?= 0,
    @Json(name = "DownloadPath")
    val downloadPath: String?,
    @Json(name = "UpdateContent")
    val updateContent: String?
)
