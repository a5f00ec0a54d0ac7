/*
 * Pairs a key id with a staff key id, serialized as KeyId and StaffKeyId and Parcelable for
 * Android components.
 */
package com.cyrotor.centalinemacau.data.request

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class TransferWaitHandleToAgentRequest(
    @Json(name = "KeyId")
    val keyId: String,
    @Json(name = "StaffKeyId")
    val staffKeyId: String,
) : Parcelable
