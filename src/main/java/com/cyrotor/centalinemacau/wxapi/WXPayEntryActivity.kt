/*
 * Handles the WeChat Pay result that the SDK delivers to this activity. On a successful payment it
 * reads the order details saved in KvStore before paying. It then polls the order state through
 * WebViewModel once a second until the server reports success. After that it closes the payment
 * pages and opens a deep link. A failed payment, the back key and the back view all end the flow
 * by finishing or by running closePayPages.
 */
package com.cyrotor.centalinemacau.wxapi

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import androidx.activity.viewModels
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.entities.JSWxPayEntity
import com.cyrotor.centalinemacau.data.response.PayResultResponse
import com.cyrotor.centalinemacau.ui.base.BaseActivity
import com.cyrotor.centalinemacau.ui.live_broadcast.LiveBroadcastActivity
import com.cyrotor.centalinemacau.ui.web.WebActivity
import com.cyrotor.centalinemacau.ui.web.WebViewModel
import com.cyrotor.centalinemacau.widgets.LoadingDialog
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.squareup.moshi.Moshi
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ImageGroupBinding
import app.navigation.DeepLinkRouter
import app.util.CallbackPair
import app.util.KvStore
import app.util.LambdaObserver
import app.util.ResultForwarder
import app.util.setOnDebouncedClickListener
import app.util.showActivityToastMessage
import app.util.toStringMap
import java.util.Timer
import java.util.TimerTask

@AndroidEntryPoint
class WXPayEntryActivity : Hilt_WXPayEntryActivity<ImageGroupBinding>(), IWXAPIEventHandler {
    /**
     * Created lazily on the first handleIntent call; the SDK reports parsed requests and responses
     * to this activity's onReq and onResp.
     */
    val wxApi: IWXAPI by lazy {
        WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
    }
    /**
     * Supplies queryPayOrderState; a fresh LiveData from it is observed on every polling tick.
     */
    val viewModel: WebViewModel by viewModels()

    override  fun inflate() = ImageGroupBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passes the launching intent to the SDK so that the pay result reaches onResp.
        wxApi.handleIntent(intent, this)
        binding.back.setOnDebouncedClickListener {
            closePayPages()
        }
    }

    /**
     * Only the key-down of back is consumed, so back closes the parent web and live pages too, not
     * just this one.
     */
    override fun onKeyDown(keyCode: Int, keyEvent: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.action == KeyEvent.ACTION_DOWN) {
            closePayPages()
            return true
        }
        return super.onKeyDown(keyCode, keyEvent)
    }
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replaces the stored intent so that later getIntent calls see the newest one when this
        // activity instance is reused.
        setIntent(intent)
        wxApi.handleIntent(intent, this)
    }

    override fun onReq(baseReq: BaseReq?) {
    }

    override fun onResp(baseResp: BaseResp?) {
        // Only pay-type responses are handled; errCode 0 means success and any other code just
        // finishes the page.
        if (baseResp != null && baseResp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (baseResp.errCode==0){
                // 支付成功回调
                val loadingDialog= LoadingDialog()
                // The dialog stays up until a poll reports success; nothing dismisses it on error.
                loadingDialog.show(supportFragmentManager,"")
                val kedtScope = KvStore
                val params = kedtScope.getString(
                    "BEFORE_PAY_INFO",
                    "{}"
                )
                LogUtils.e("decodeString: $params")
                // "{}" is both the default and the cleared value, so it means no saved order info
                // and there is nothing to poll.
                if (params == "{}") {
                    finish()
                    return
                }
                // The same JSON is read twice: the entity's orderNumber picks the polling branch,
                // and the string map supplies AppUrl and Ordernumber.
                val entity = Moshi.Builder().build().adapter(JSWxPayEntity::class.java).fromJson(params)!!
                val resultMap=params.toStringMap()
                // Timer runs on a background thread, with the first tick after 1000 ms and later
                // ticks every 1000 ms, which is why each tick hops to the UI thread.
                val checkTimer = Timer()
                // Poll the order state every second until the payment is confirmed
                checkTimer.schedule(object : TimerTask() {
                    override fun run() {
                        // Stops polling once the page is closing, so no query is observed on a
                        // dead activity.
                        if (isFinishing || isDestroyed) {
                            checkTimer.cancel()
                            return
                        }
                        runOnUiThread {
                            // Clears the saved info on every tick; the already parsed entity and
                            // map in memory keep being used.
                            KvStore.put("BEFORE_PAY_INFO", "{}")
                            if (!entity.orderNumber.isNullOrEmpty()) {
                                val callbacks = CallbackPair<ResponseResult<PayResultResponse>>()
                                callbacks.onSuccess { result: ResponseResult<PayResultResponse> ->
                                    if (result.success) {
                                        loadingDialog.dismiss()
                                        checkTimer.cancel()
                                        // A non-blank AppUrl wins; otherwise the live-payment flag
                                        // decides the target.
                                        if (resultMap.containsKey("AppUrl") && !resultMap["AppUrl"].isNullOrBlank()){
                                            closePayPages()
                                            DeepLinkRouter.openWithLoginCheck(this@WXPayEntryActivity, resultMap["AppUrl"] ?: "", needLogin = true)
                                        }else{
                                            //如果直播支付
                                            val livePay:String?=KvStore.getString("WECHAT_PAY_LIVE")
                                            // The flag holds its own key name when the payment was
                                            // for a live broadcast; it is reset so that it does
                                            // not apply to the next payment.
                                            if (livePay== "WECHAT_PAY_LIVE"){
                                                KvStore.put("WECHAT_PAY_LIVE","")
                                                closePayPages()
                                                DeepLinkRouter.openWithLoginCheck(this@WXPayEntryActivity,"LiveBroadcast", needLogin = true)
                                            }else{
                                                // Opens AppUrl as it is, an empty string when the
                                                // key is absent, and this path leaves the pay pages
                                                // open.
                                                DeepLinkRouter.openWithLoginCheck(this@WXPayEntryActivity, resultMap["AppUrl"]?:"", needLogin = true)
                                            }
                                        }
                                    }
                                }
                                // An error only shows a toast; the timer is not cancelled, so the
                                // next tick queries again.
                                callbacks.onError { _: Throwable ->
                                    val errorMsg = resources.getString(R.string.command_service_error)
                                    this@WXPayEntryActivity.showActivityToastMessage(errorMsg)
                                }
                                // Each tick starts a new query, observed for this activity's
                                // lifecycle.
                                viewModel.queryPayOrderState(entity.orderNumber)
                                    .observe(this@WXPayEntryActivity, LambdaObserver(ResultForwarder(callbacks)))
                            } else {
                                val callbacks = CallbackPair<ResponseResult<PayResultResponse>>()
                                callbacks.onSuccess { result: ResponseResult<PayResultResponse> ->
                                    if (result.success) {
                                        loadingDialog.dismiss()
                                        checkTimer.cancel()
                                        // This branch has no live-broadcast routing; without a
                                        // non-blank AppUrl it only stops polling.
                                        if (resultMap.containsKey("AppUrl") && !resultMap["AppUrl"].isNullOrBlank()){
                                            closePayPages()
                                            DeepLinkRouter.openWithLoginCheck(this@WXPayEntryActivity, resultMap["AppUrl"] ?: "", needLogin = true)
                                        }
                                    }
                                }
                                callbacks.onError { _: Throwable ->
                                    val errorMsg = resources.getString(R.string.command_service_error)
                                    this@WXPayEntryActivity.showActivityToastMessage(errorMsg)
                                }
                                // Used when the entity has no orderNumber: the order id comes from
                                // the map's Ordernumber key instead.
                                viewModel.queryPayOrderState(resultMap["Ordernumber"].toString())
                                    .observe(this@WXPayEntryActivity, LambdaObserver(ResultForwarder(callbacks)))
                            }
                        }
                    }
                }, 1000, 1000)
            }else{// 支付失败回调
                finish()
            }

        }
    }
    //关闭当前页面及其父类页面
    fun closePayPages() {
        // Finishes this page, then the first WebActivity and the first LiveBroadcastActivity found
        // in the activity list, if any.
        finish()
        ActivityUtils.getActivityList().firstOrNull {
            it::class.java == WebActivity::class.java
        }?.finish()
        ActivityUtils.getActivityList().firstOrNull {
            it::class.java == LiveBroadcastActivity::class.java
        }?.finish()
    }
}
