/*
 * Holds one advertising slot read from JSON. The Json annotations map the capitalised server keys
 * to properties, and advertiseType is the only non-null field.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdvertiseInfo(  //广告位信息
    @Json(name = "KeyId") val keyId: String?,
    @Json(name = "PropertyNo") val propertyNo: String?,
    @Json(name = "AdvertiseType") val advertiseType: Int, //广告类型
    @Json(name = "JumpWay") val jumpWay: String?, //跳转方式
    @Json(name = "PictrueUrl") val pictureUrl: String?, //图片链接
    @Json(name = "AppJumpUrl") val appJumpUrl: String?, //跳转链接
    @Json(name = "IsLogin") val isLogin: Boolean? = false, //是否登录后跳转
)
