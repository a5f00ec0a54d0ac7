/*
 * A request body whose four required properties are written under PascalCase keys, with a
 * MiniPageRequest nested under CodeModel.
 */
package com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MiniQrCodePostRequest (
    @Json(name = "Id")
    val id : String,
    @Json(name = "ShareUrlEnum")
    val shareUrlEnum : Int,
    @Json(name = "PosterEnum")
    val posterEnum : String,
    @Json(name = "CodeModel")
    val codeModel : MiniPageRequest
)
