/*
 * Holds the MPay order fields parsed from JSON. pay sets MPayClient's mode, then passes
 * payOrderReturn with the activity and callback to MPayClient.pay on the calling thread; the other
 * fields are not sent.
 */
package com.cyrotor.centalinemacau.data.entities

import androidx.fragment.app.FragmentActivity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import mpay.MPayClient
import mpaycallback.MPayCallback

@JsonClass(generateAdapter = true)
data class JSMPayEntity(
        val payType: String?,
        @Json(name = "AppUrl")
        val appUrl: String?,
        @Json(name = "Ordernumber")
        val orderNumber: String?,
        @Json(name = "PayOrderReturn")
        val payOrderReturn: String?
) {
        fun pay(activity: FragmentActivity, callback: MPayCallback) {
                MPayClient.setMode(0)
                MPayClient.pay(activity, payOrderReturn, callback)
        }
}
