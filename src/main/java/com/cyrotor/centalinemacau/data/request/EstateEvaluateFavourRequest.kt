/*
 * Pairs an evaluation key id with an integer favour type, read and written as EvaluateKeyId and
 * FavourType.
 */
package com.cyrotor.centalinemacau.data.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EstateEvaluateFavourRequest(

    @Json(name = "EvaluateKeyId")
    val evaluateKeyId: String,

    @Json(name = "FavourType")
    val favourType: Int
)
