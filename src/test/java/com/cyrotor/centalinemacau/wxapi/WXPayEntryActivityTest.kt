package com.cyrotor.centalinemacau.wxapi

import android.content.Intent
import android.os.Bundle
import com.cyrotor.centalinemacau.R
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** WeChat's pay result handler: a failed payment, handed over as the SDK does, closes the page. */
@RunWith(RobolectricTestRunner::class)
class WXPayEntryActivityTest {

    @Test
    fun aFailedPaymentClosesThePage() {
        val resp = PayResp().apply { errCode = BaseResp.ErrCode.ERR_COMM; errStr = "failed" }
        val extras = Bundle().also { resp.toBundle(it) }
        val intent = Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity::class.java).putExtras(extras)
        val controller = Robolectric.buildActivity(WXPayEntryActivity::class.java, intent)
        controller.get().setTheme(R.style.Theme_MaterialComponents_Light_NoActionBar)
        val activity = controller.setup().get()
        // The WeChat app isn't here to vouch for the intent, so the SDK hands nothing on by itself.
        assertFalse(activity.isFinishing)

        activity.onResp(resp)

        assertTrue(activity.isFinishing)
    }
}
