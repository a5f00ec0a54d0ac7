/*
 * Holds one feedback entry with its creation time, text and LookKeyId, each optional and mapped
 * from a capitalized JSON key.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeedbackResponse(
    @Json(name = "CreatedTime")
    val createdTime: String?,
    @Json(name = "FeedBack")
    val feedBack: String?,
    @Json(name = "LookKeyId")
    val lookKeyId: String?
)
