/*
 * Holds agency, customer, a result list and a required total; result and total use their property
 * names as JSON keys.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CustomerInteractionListHeader(
    @Json(name = "Agency")
    val agency: StaffInfoResponse?,
    @Json(name = "Customer")
    val customer: CustomerResponse?,
    val result: List<PropertyDorleNiaResponse>?,
    val total: Int,
)
