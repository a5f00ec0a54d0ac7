/*
 * Pairs a StaffKeyId with a list of bindings, serialized under its property name "data".
 */
package com.cyrotor.centalinemacau.data.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AgencyBindingRequest(
    @Json(name = "StaffKeyId")
    val staffKeyId: String,
    val data: List<AgencyBindingInner>,
)
