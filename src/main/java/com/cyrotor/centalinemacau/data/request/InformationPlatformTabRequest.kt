/*
 * Request body whose Name list defaults to the single entry IFTVideo_Type.
 */
package com.cyrotor.centalinemacau.data.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InformationPlatformTabRequest(
    @Json(name = "Name") val name: List<String> = listOf("IFTVideo_Type")
)
