/*
 * Moshi maps each capitalised JSON key named in @Json to its property. keyId and userKeyId are
 * non-null, so a response missing either, or holding null there, fails to parse, while every other
 * field may be absent or null and then reads as null.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EvaluationRecordResponse(

    @Json(name = "KeyId")
    val keyId: String,

    @Json(name = "UserKeyId")
    val userKeyId: String,

    @Json(name = "ContractType")
    val contractType: String?,

    @Json(name = "UserName")
    val userName: String?,

    @Json(name = "MobileArea")
    val mobileArea: String?,

    @Json(name = "MobileNumber")
    val mobileNumber: String?,

    @Json(name = "PropertyName")
    val propertyName: String?,

    @Json(name = "EvaMoney")
    val evaMoney: String?,

    @Json(name = "CreateAt")
    val createAt: String?,

    @Json(name = "EvaDate")
    val evaDate: String?,

    @Json(name = "IsEva")
    val isEva: Boolean?,

    @Json(name = "EvaReason")
    val evaReason: String?,
)
