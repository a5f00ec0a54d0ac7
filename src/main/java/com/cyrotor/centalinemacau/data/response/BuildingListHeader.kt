/*
 * Holds one page of building list data: a required total count and two optional result lists.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BuildingListHeader(
    val total: Int,
    val result: List<BuildingListResponse>?,
    val resultBy: List<BuildingListResponse>?
)
