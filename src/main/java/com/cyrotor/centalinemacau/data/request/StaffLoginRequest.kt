/*
 * Login request body with a required account and password, sent as Account and Password.
 */
package com.cyrotor.centalinemacau.data.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StaffLoginRequest(
    @param:Json(name = "Account") val account: String,
    @param:Json(name = "Password") val password: String
)
