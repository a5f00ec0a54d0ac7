/*
 * Envelope of a success flag, an optional error message and an optional list of E.
 */
package com.cyrotor.centalinemacau.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResponseListResult <E> (
        val success: Boolean,
        @Json(name = "error_msg")
        val errorMsg: String ?,
        val data: List<E> ?
)
