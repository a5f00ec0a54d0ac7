/*
 * Moshi model holding one string, read from the value key, that cannot be null.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WxShareHistoryResponse(val value : String)
