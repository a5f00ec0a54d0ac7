/*
 * Holds the data sent for one share event, serialized by Moshi under the capitalized keys in its
 * Json annotations. FunctionName and PhoneType default to fixed text, while UserKeyId and UserType
 * default to values read from KvStore each time an instance is built without them.
 */
package com.cyrotor.centalinemacau.data.request

import app.util.KvStore
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter set, Moshi loads WxShareHistoryRequestJsonAdapter for this class instead of
 * reflecting over its properties.
 */
@JsonClass(generateAdapter = true)
data class WxShareHistoryRequest(
        @Json(name = "ClassName")
        val className: String,

        @Json(name = "CreateTime")
        val createTime: String,

        @Json(name = "FunctionName")
        val functionName: String = "share",

        @Json(name = "PhoneID")
        val phoneID: String?,

        @Json(name = "PhoneType")
        val phoneType: String = "Android",

        @Json(name = "ShareDescr")
        val shareDescr: Int?,

        @Json(name = "SharePlatform")
        val sharePlatform: String?,

        @Json(name = "ShareTitle")
        val shareTitle: String?,

        @Json(name = "ShareUrl")
        val shareUrl: String?,

        @Json(name = "UserKeyId")
        val userKeyId: String = KvStore.getString("USER_KEY_ID"),

        @Json(name = "UserType")
        val userType: Int = KvStore.getInt("USER_TYPE", -1)
)
