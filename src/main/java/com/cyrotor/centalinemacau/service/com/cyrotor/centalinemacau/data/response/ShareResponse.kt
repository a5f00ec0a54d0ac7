/*
 * Describes sharing data decoded from JSON: a link, an image, a name, a description and an
 * optional list of per-platform links, all nullable.
 */
package com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShareResponse(
    @Json(name = "ShareUrl") val shareUrl: String?,
    @Json(name = "ShareImage") val shareImage: String?,
    @Json(name = "ShareName") val shareName: String?,
    @Json(name = "ShareDescr") val shareDescr: String?,
    @Json(name = "ShareUrlList") val shareUrlList: List<ShareUrlListData>?,
)
