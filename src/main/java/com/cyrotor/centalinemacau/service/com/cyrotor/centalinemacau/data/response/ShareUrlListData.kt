package com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response

import yf.Json
import yf.JsonClass

/**
 * This pairs a share URL with an integer platform code; both may be absent.
 */
@JsonClass(generateAdapter = true)
data class ShareUrlListData(
    @Json(name = "ShareUrl") val shareUrl: String?,
    @Json(name = "SharePlatform") val sharePlatform: Int?
)
