/*
 * Holds WeChat payment parameters read from JSON, with Moshi mapping the lowercase and capitalised
 * keys onto properties, and hands them to the WeChat SDK. sendPayRequest creates and registers an
 * API handle, stops if WeChat is absent, copies seven fields into a PayReq and sends it. payType,
 * orderNumber and appUrl are parsed but never sent.
 */
package com.cyrotor.centalinemacau.data.entities

import androidx.fragment.app.FragmentActivity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory

@JsonClass(generateAdapter = true)
data class JSWxPayEntity(
    @Json(name = "appid") val appId: String?,
    @Json(name = "noncestr") val nonceStr: String?,
    @Json(name = "package") val packages: String?,
    @Json(name = "partnerid") val partnerId: String?,
    @Json(name = "payType") val payType: String?,
    @Json(name = "prepayid") val prepayId: String?,
    @Json(name = "sign") val sign: String?,
    @Json(name = "timestamp") val timeStamp: String?,
    @Json(name = "Ordernumber") val orderNumber: String?,
    @Json(name = "AppUrl") val appUrl: String?
) {
    fun sendPayRequest(activity: FragmentActivity) {
        val api =
            WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID", true)
        api.registerApp("YOUR_WECHAT_APP_ID")
        // Returns silently when WeChat is not installed, so the caller gets no sign that nothing
        // was sent.
        if (!api.isWXAppInstalled) return
        val req = PayReq()
        with(req) {
            this.appId = this@JSWxPayEntity.appId
            this.partnerId = this@JSWxPayEntity.partnerId
            this.prepayId = this@JSWxPayEntity.prepayId
            // The package field is prefixed, so a value of "WXPay" is sent as "Sign=WXPay".
            this.packageValue =
                "Sign=${this@JSWxPayEntity.packages}"
            this.nonceStr = this@JSWxPayEntity.nonceStr
            this.timeStamp = this@JSWxPayEntity.timeStamp
            this.sign = this@JSWxPayEntity.sign
        }
        api.sendReq(req)
    }
}
