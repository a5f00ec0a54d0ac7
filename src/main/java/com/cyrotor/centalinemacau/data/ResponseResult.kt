/*
 * Envelope of a success flag, an optional error message and one payload of type E.
 */
package com.cyrotor.centalinemacau.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResponseResult <E> (
        val success: Boolean,
        @Json(name = "error_msg")
        val errorMsg: String ?,
        val data: E
)
