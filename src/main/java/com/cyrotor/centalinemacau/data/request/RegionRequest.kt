/*
 * Wraps a list of names under the JSON key Name, defaulting to a one-entry list.
 */
package com.cyrotor.centalinemacau.data.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegionRequest(
        @Json(name = "Name")
        val name : List<String> = listOf("TR_FArea")
)
