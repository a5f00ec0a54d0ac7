/*
 * Holds five optional strings read from capitalised JSON keys such as HeaderImg; each Json
 * annotation maps its key to a camelCase property.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BindInvitedPersonResponse constructor(
    @param:Json(name = "HeaderImg") val headerImg: String?,
    @param:Json(name = "KeyId") val keyId: String?,
    @param:Json(name = "Name") val name: String?,
    @param:Json(name = "CreatedTime") val createdTime: String?,
    @param:Json(name = "JumpUrl") val jumpUrl: String?
)
