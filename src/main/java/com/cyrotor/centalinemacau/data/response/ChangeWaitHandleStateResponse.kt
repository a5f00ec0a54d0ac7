/*
 * Response whose value key must be present and must be a non-null boolean.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ChangeWaitHandleStateResponse(
    val value: Boolean
)
