/*
 * Holds a complainant, a respondent, a reason and an integer score, written to JSON under the
 * capitalized keys set by the annotations.
 */
package com.cyrotor.centalinemacau.data.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ComplaintRequest(
    @Json(name = "Complainant") val complainant: String,// 投诉人
    @Json(name = "Respondent") val respondent: String,// 被投诉人
    @Json(name = "Reason") val reason: String,// 原因
    @Json(name = "Score") val score: Int// 评分
)
