package com.cyrotor.centalinemacau.data.request

import app.util.KvStore
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A look record that the signed-in agent adds for a customer; AgencyKeyId defaults to the agent's
 * own key id.
 */
@JsonClass(generateAdapter = true)
data class AddPropertyLookRecordRequest(
    @Json(name = "UserKeyId") val userKeyId: String,
    @Json(name = "AgencyKeyId") val agencyKeyId: String = KvStore.getString("USER_KEY_ID"),
    @Json(name = "PropertyId") val propertyId: String,
    @Json(name = "SellType") val sellType: String,
    @Json(name = "TakeSeeDateTime") val takeSeeDateTime: String,
    @Json(name = "FeedBack") val feedBack: String
)
