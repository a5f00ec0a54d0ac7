/*
 * Two required strings, FollowId and PropertyId, forming one entry of the list in
 * AgencyBindingRequest.
 */
package com.cyrotor.centalinemacau.data.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AgencyBindingInner(
    @Json(name = "FollowId")
    val followId: String,
    @Json(name = "PropertyId")
    val propertyId: String,
)
