/*
 * Generic envelope from the server that holds a success flag, an error message and a single data
 * value of type E.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BuyHouseReasonResult<E>(
    val success: Boolean?,
    @Json(name = "error_msg")
    val errorMsg: String?,
    val data: E?
)
