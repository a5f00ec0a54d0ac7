package com.cyrotor.centalinemacau.data.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 意向业主 - request数据
 */
@JsonClass(generateAdapter = true)
data class CustomerRequest (

    /**
     * 业主姓名(必填)
     */
    @Json(name = "ContactName")
    val contactName: String,

    /**
     * 手机归属地
     */
    @Json(name = "MobileAttribution")
    val mobileAttribution: String? = null,

    /**
     * 手机
     */
    @Json(name = "Mobile")
    val mobile: String? = null,

    /**
     * 电话
     */
    @Json(name = "Tel")
    val tel: String? = null,

    /**
     * QQ
     */
    @Json(name = "QQ")
    val qq: String? = null,

    /**
     * 微信
     */
    @Json(name = "WeChat")
    val weChat: String? = null
)
