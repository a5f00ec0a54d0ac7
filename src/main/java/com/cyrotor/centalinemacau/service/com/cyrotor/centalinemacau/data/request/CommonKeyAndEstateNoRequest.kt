/*
 * Request body pairing a key id with an estates number, both nullable and serialized as KeyId and
 * EstatesNo.
 */
package com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CommonKeyAndEstateNoRequest(
    @Json(name = "KeyId")
    val keyId: String?,
    @Json(name = "EstatesNo")
    val estatesNo: String?
)
