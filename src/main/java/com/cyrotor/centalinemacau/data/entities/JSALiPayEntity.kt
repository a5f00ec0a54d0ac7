/*
 * Holds the payment fields for an Alipay order and starts the payment with the Alipay SDK's
 * PayTask. pay runs the task on a new thread and hands the SDK's result map to the callback on
 * that same thread, so a caller updating UI must switch threads itself. Only payOrderReturn is
 * sent to the SDK.
 */
package com.cyrotor.centalinemacau.data.entities

import androidx.fragment.app.FragmentActivity
import com.alipay.sdk.app.PayTask
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JSALiPayEntity(
        val payType: String?,
        @Json(name = "Ordernumber")
        val orderNumber: String?,
        @Json(name = "AppUrl")
        val appUrl: String?,
        @Json(name = "PayOrderReturn")
        val payOrderReturn: String?
        ) {
        fun pay(activity: FragmentActivity, callback: (Map<String, String>) -> Unit) {
                Thread {
                        runPayTask(activity, this@JSALiPayEntity, callback)
                }.start()
        }

        companion object {
                // 支付
                private fun runPayTask(activity: FragmentActivity, js: JSALiPayEntity, callback: (Map<String, String>) -> Unit) {
                        val alipay = PayTask(activity)
                        val result = alipay.payV2(js.payOrderReturn, true)
                        callback(result)
                }
        }
}
