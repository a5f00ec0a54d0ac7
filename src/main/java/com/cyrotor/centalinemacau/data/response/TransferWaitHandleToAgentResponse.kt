/*
 * Wraps one required string, value, in a plain class without data-class equality.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class TransferWaitHandleToAgentResponse(
    val value: String
)
