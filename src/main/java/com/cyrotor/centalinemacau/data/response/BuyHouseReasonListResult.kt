/*
 * Generic result envelope from the server that holds a success flag, an error message and a
 * nullable list.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BuyHouseReasonListResult<E>(
    val success: Boolean?,
    @Json(name = "error_msg")
    val errorMsg: String?,
    val data: List<E>?
)
