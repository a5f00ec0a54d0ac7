/*
 * Pairs an estates key id with a content string; both are required and read or written as
 * EstatesKeyId and Content.
 */
package com.cyrotor.centalinemacau.data.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EstateEvaluateRequest(

    @Json(name = "EstatesKeyId")
    val estatesKeyId: String,

    @Json(name = "Content")
    val content: String
)
