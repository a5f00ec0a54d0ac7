/*
 * Holds one JSON record with the keys AvgPrice, EstatesName and Percent. All three are required,
 * and Percent keeps fractional values as a Double.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HomeTransactionItemResponse(

        @Json(name = "AvgPrice")
        val avgPrice: Int,

        @Json(name = "EstatesName")
        val estatesName: String,

        @Json(name = "Percent")
        val percent: Double

)
