/*
 * Wraps the single string returned under the key "value".
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddBrowserHistoryResponse(
    val value: String
)
