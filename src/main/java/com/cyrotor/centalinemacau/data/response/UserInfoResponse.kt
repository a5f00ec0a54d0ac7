/*
 * Holds the user profile decoded from JSON keys such as IMtoken and KeyId, and turns its IM
 * account id, name and token into the ChatAccount and LoginInfo objects used for chat. KeyId and
 * Favorite are required, and the other fields may be null. Name defaults to an empty string and
 * Whole to 0 when absent.
 */
package com.cyrotor.centalinemacau.data.response

import com.cyrotor.centalinemacau.ui.chat.detail.ChatAccount
import com.netease.nimlib.sdk.auth.LoginInfo
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserInfoResponse(
    @Json(name = "IMtoken") val iMToken: String?,//网易云信token
    @Json(name = "HeaderImg") val headerImg: String?,//头像
    @Json(name = "WeChat") val weChat: String?,//微信号码
    @Json(name = "FaceBook") val faceBook: String?,
    @Json(name = "MobileArea") val mobileArea: String?,
    @Json(name = "KeyId") val keyId: String,//用户id
    @Json(name = "MobileNumber") val mobileNumber: String?,
    @Json(name = "IMaccid") val iMAccid: String?,//网易云信
    @Json(name = "Name") val name: String? = "",//姓名
    @Json(name = "Favorite") val favorite: Int,
    @Json(name = "MineCode") val mineCode: String?,
    @Json(name = "SuperiorCode") val superiorCode: String?,
    @Json(name = "Whole") val whole: Int = 0,
    @Json(name = "Notused") val notUsed: Int?
) {
    /**
     * A null account id or name becomes an empty string, so a ChatAccount is always built.
     */
    fun imAccount(): ChatAccount {
        return ChatAccount(
            this.iMAccid ?: "",
            this.name ?: ""
        )
    }

    /**
     * Pairs the account id with the token, turning nulls into empty strings the same way.
     */
    fun imLoginInfo(): LoginInfo {
        return LoginInfo(
            this.iMAccid ?: "",
            this.iMToken ?: ""
        )
    }
}
