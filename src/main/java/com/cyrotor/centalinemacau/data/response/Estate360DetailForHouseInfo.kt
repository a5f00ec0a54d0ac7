/*
 * Groups the estate, building and shop details from one JSON response; each part may be absent and
 * then stays null.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Estate360DetailForHouseInfo(
    @Json(name = "Estate")
    val estate: BookDetail?,
    @Json(name = "Building")
    val building: Building?,
    @Json(name = "Shops")
    val shops: ShopDetailResponse?
)
