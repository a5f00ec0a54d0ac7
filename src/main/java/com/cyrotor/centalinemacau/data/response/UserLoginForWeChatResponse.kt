/*
 * Wraps the single required string found under the JSON key value.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserLoginForWeChatResponse(
    val value: String
)
