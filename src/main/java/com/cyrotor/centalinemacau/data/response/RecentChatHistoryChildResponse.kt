/*
 * Holds one chat message record decoded by Moshi from a JSON response whose keys are PascalCase,
 * mapping each key to a Kotlin property through its @Json name. Every property is nullable and has
 * no default, so a key that is absent or null in the JSON yields null instead of a decoding
 * failure.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * generateAdapter = true has Moshi's code generator build this class's adapter at compile time, so
 * decoding needs no reflection. MsgTimestamp and MsgTime are read as strings, while DeleteTime,
 * SendTime, From and MsgId are Ints. A JSON value whose type does not match its property, such as
 * a string under SendTime, makes decoding throw.
 */
@JsonClass(generateAdapter = true)
data class RecentChatHistoryChildResponse(
    @Json(name = "Id") val id: Int?,
    @Json(name = "SessionKeyId") val sessionKeyId: String?,
    @Json(name = "EventType") val eventType: String?,
    @Json(name = "ConvType") val convType: String?,
    @Json(name = "To") val to: String?,
    @Json(name = "FromAccount") val fromAccount: String?,
    @Json(name = "FromClientType") val fromClientType: String?,
    @Json(name = "FromDeviceId") val fromDeviceId: String?,
    @Json(name = "FromNick") val fromNick: String?,
    @Json(name = "MsgTimestamp") val msgTimestamp: String?,
    @Json(name = "MsgTime") val msgTime: String?,
    @Json(name = "SelfMsg") val selfMsg: String?,
    @Json(name = "MsgType") val msgType: String?,
    @Json(name = "Body") val body :String?,
    @Json(name = "Attach") val attach :String?,
    @Json(name = "MsgidClient") val msgIdClient :String?,
    @Json(name = "MsgidServer") val msgIdServer :String?,
    @Json(name = "Ext") val ext :String?,
    @Json(name = "IP") val IP :String?,
    @Json(name = "Port") val port :String?,
    @Json(name = "IsDelete") val isDelete : Int?,
    @Json(name = "Status") val status : Int?,
    @Json(name = "UserType") val userType : Int?,
    @Json(name = "HeadImg") val headImg : Int?,
    @Json(name = "ClientId") val clientId : Int?,
    @Json(name = "DeleteTime") val deleteTime : Int?,
    @Json(name = "From") val from : Int?,
    @Json(name = "MsgId") val msgId : Int?,
    @Json(name = "SendTime") val sendTime : Int?,
)
