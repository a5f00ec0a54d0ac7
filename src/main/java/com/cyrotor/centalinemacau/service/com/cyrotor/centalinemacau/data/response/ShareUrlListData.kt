/*
 * Pairs one share link with a nullable integer platform code, as decoded from one ShareUrlList
 * entry.
 */
package com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShareUrlListData(
    @Json(name = "ShareUrl") val shareUrl: String?,
    @Json(name = "SharePlatform") val sharePlatform: Int?
)
