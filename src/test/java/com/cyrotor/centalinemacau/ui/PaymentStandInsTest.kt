package com.cyrotor.centalinemacau.ui

import android.app.Application
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.cyrotor.centalinemacau.data.entities.JSALiPayEntity
import com.cyrotor.centalinemacau.data.entities.JSMPayEntity
import mpay.MPayResult
import mpaycallback.MPayCallback
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** The web page's pay orders go to the payment stand-ins, which answer every order unpaid. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaymentStandInsTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    @Test
    fun alipayAnswersCancelled() {
        val done = CountDownLatch(1)
        var status: String? = null
        JSALiPayEntity("alipay", "N1", "", "order").pay(activity) {
            status = it["resultStatus"]
            done.countDown()
        }
        done.await(5, TimeUnit.SECONDS)
        assertEquals("6001", status)
    }

    @Test
    fun macauPassReportsTheOrderCancelled() {
        val outcomes = mutableListOf<String>()
        JSMPayEntity("mPay", "", "N2", "order").pay(activity, object : MPayCallback {
            override fun onPayApproved(result: MPayResult?) { outcomes += "approved" }
            override fun onPayCancelled(result: MPayResult?) { outcomes += "cancelled" }
            override fun onPayDenied(result: MPayResult?) { outcomes += "denied" }
            override fun onPayFailed(result: MPayResult?) { outcomes += "failed" }
        })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("cancelled"), outcomes)
    }
}
