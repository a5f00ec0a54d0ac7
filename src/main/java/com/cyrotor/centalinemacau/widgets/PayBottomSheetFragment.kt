/*
 * A bottom sheet that loads the payment methods on offer, lets the user pick one, fetches payment
 * details for goodsId and hands them to WeChat Pay, Alipay or MPay. The methods returned by
 * getPayWays() decide which rows become visible. Each radio handler sets payWay, which
 * onPayClicked reads to choose a branch. After an Alipay or MPay hand-off, a Timer task asks the
 * view model for the order state every second on the main thread. A successful answer closes the
 * loading dialog, cancels the timer and dismisses the sheet.
 */
package com.cyrotor.centalinemacau.widgets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import mpay.MPayResult
import app.binding.OptionsBinding
import app.util.CallbackPair
import app.util.KvStore
import app.util.LambdaObserver
import app.util.ResultForwarder
import app.util.setVisible
import app.util.showFragmentToastMessage
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.ResponseListResult
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.entities.JSALiPayEntity
import com.cyrotor.centalinemacau.data.entities.JSMPayEntity
import com.cyrotor.centalinemacau.data.entities.JSWxPayEntity
import com.cyrotor.centalinemacau.data.response.PayResultResponse
import com.cyrotor.centalinemacau.data.response.PayWaysResponse
import com.cyrotor.centalinemacau.vm.PayWaysViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import mpaycallback.MPayListener
import android.os.Handler
import android.os.Looper
import com.squareup.moshi.Moshi
import java.util.Timer
import java.util.TimerTask

/**
 * Re-created by the framework (rotation, process restore) it has no goods to pay for and closes.
 */
@AndroidEntryPoint
class PayBottomSheetFragment(
    private val activity: FragmentActivity? = null,
    private val goodsId: String = ""
) : Hilt_PayBottomSheetFragment() {
    /**
     * Shared with the poll tasks, which reach it through their fragment reference to query order
     * state.
     */
    private val viewModel: PayWaysViewModel by viewModels()
    // "-1" while no payment method is selected
    private var payWay: String = "-1"
    /**
     * Assigned in onCreateView, so it is only valid between view creation and view destruction.
     */
    private lateinit var binding: OptionsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = OptionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A framework re-creation calls the no-argument path, so goodsId would be "" and activity
        // null; the sheet closes instead of offering payment for nothing.
        if (savedInstanceState != null) return dismiss()
        val payWaysCallbacks = CallbackPair<ResponseListResult<PayWaysResponse>>()
        payWaysCallbacks.onSuccess {
            // A null data list leaves every option hidden, and unknown remarks are ignored, so
            // only methods the server returns can be chosen.
            it.data?.forEach { payWays ->
                // remark: "0" WeChat Pay, "1" Alipay, "2" MPay
                when(payWays.remark){
                   "0" -> {
                       setVisible(binding.wechatPay)
                       setVisible(binding.wechatPayRadioButton)
                   }
                   "1" -> {
                       setVisible(binding.alipay)
                       setVisible(binding.alipayRadioButton)
                   }
                   "2" -> {
                       setVisible(binding.mPay)
                       setVisible(binding.mPayRadioButton)
                   }
                }
            }
        }
        // Observing with the fragment as owner keeps the callback from firing after the fragment
        // is destroyed.
        viewModel.getPayWays().observe(this, LambdaObserver(ResultForwarder(payWaysCallbacks)))
        binding.wechatPayRadioButton.setOnClickListener { onWechatClicked(it) }
        binding.alipayRadioButton.setOnClickListener { onAlipayClicked(it) }
        binding.mPayRadioButton.setOnClickListener { onMPayClicked(it) }
        binding.actionButton.setOnClickListener { onPayClicked(it) }
    }

    /**
     * Each of the three handlers checks its own button and clears the other two by hand, so
     * exactly one stays checked and payWay always matches it.
     */
    private fun onWechatClicked(view: View) {
        payWay = "0"
        binding.wechatPayRadioButton.isChecked = true
        binding.alipayRadioButton.isChecked = false
        binding.mPayRadioButton.isChecked = false
    }

    private fun onAlipayClicked(view: View) {
        payWay = "1"
        binding.alipayRadioButton.isChecked = true
        binding.wechatPayRadioButton.isChecked = false
        binding.mPayRadioButton.isChecked = false
    }

    private fun onMPayClicked(view: View) {
        payWay = "2"
        binding.mPayRadioButton.isChecked = true
        binding.wechatPayRadioButton.isChecked = false
        binding.alipayRadioButton.isChecked = false
    }

    private fun onPayClicked(view: View) {
        // This guards the state before any radio button is tapped; the when below has no branch
        // for "-1".
        if (payWay == "-1") {
            showFragmentToastMessage("请选择支付方式")
            return
        }
        when(payWay){
            "0" -> {
                val callbacks = CallbackPair<ResponseResult<JSWxPayEntity>>()
                callbacks.onSuccess {
                    val entity = it.data
                    if (entity != null) {
                        // Both values are written before sendPayRequest, so they are already
                        // stored when the WeChat request goes out.
                        KvStore.put("BEFORE_PAY_INFO", Moshi.Builder().build().adapter(JSWxPayEntity::class.java).toJson(entity))
                        KvStore.put("WECHAT_PAY_LIVE","WECHAT_PAY_LIVE")
                        entity.sendPayRequest(requireActivity())
                    } else {
                        val message = it.errorMsg
                        if (!message.isNullOrEmpty()) {
                            showFragmentToastMessage(message)
                        }
                    }
                }
                // Each tap on the action button starts a new request and adds a new observer.
                viewModel.getWechatPayInfo(goodsId).observe(this, LambdaObserver(ResultForwarder(callbacks)))
            }
            "1" ->{
                val callbacks = CallbackPair<ResponseResult<JSALiPayEntity?>>()
                callbacks.onSuccess {
                    val entity = it.data
                    if (entity != null) {
                        entity.run {
                            // Uses the activity given to the constructor rather than
                            // requireActivity(). The SDK callback gets a map, and polling starts
                            // only when its resultStatus equals "9000". Any other status ends the
                            // flow with no message.
                            pay(activity!!){payResult ->
                                if(payResult["resultStatus"] == "9000")startAliPayPolling(this)
                            }
                        }
                    } else {
                        val message = it.errorMsg
                        if (!message.isNullOrEmpty()) {
                            showFragmentToastMessage(message)
                        }
                    }
                }
                viewModel.getAliPayInfo(goodsId).observe(this, LambdaObserver(ResultForwarder(callbacks)))
            }
            "2" ->{
                val callbacks = CallbackPair<ResponseResult<JSMPayEntity>>()
                callbacks.onSuccess {
                    val entity = it.data
                    if (entity != null) {
                        entity.run{
                            // The listener sends each outcome to handleMPayResult with a code: 0
                            // success, 2 failure, 1 exception, 3 cancel. this@run passes the
                            // entity, not the listener.
                            pay(requireActivity(),object :MPayListener{
                                override fun onSuccess(result: MPayResult?) {
                                    handleMPayResult(result, this@run,0)
                                }
                                override fun onFailure(mPayResult: MPayResult?) {
                                    handleMPayResult(mPayResult, this@run,2)
                                }
                                override fun onException(mPayResult: MPayResult?) {
                                    handleMPayResult(mPayResult, this@run,1)
                                }
                                override fun onCancel(mPayResult: MPayResult?) {
                                    handleMPayResult(mPayResult, this@run,3)
                                }
                            })
                        }
                    } else {
                        val message = it.errorMsg
                        if (!message.isNullOrEmpty()) {
                            showFragmentToastMessage(message)
                        }
                    }
                }
                viewModel.getMPayInfo(goodsId).observe(this, LambdaObserver(ResultForwarder(callbacks)))
            }
        }
    }

    // Checks the order status every second until the payment is confirmed
    private fun startAliPayPolling(entity: JSALiPayEntity) {
        val dialog = LoadingDialog()
        dialog.show(requireActivity().supportFragmentManager,"")
        Timer().apply {
            // The first check runs after 1000 ms and then every 1000 ms until the timer is
            // cancelled.
            schedule(AliPayPollTask(entity,this@PayBottomSheetFragment,dialog,this), 1000, 1000)
        }
    }
    /**
     * A separate class holds everything the check needs: entity, fragment, dialog and its own
     * Timer, so the task can cancel that timer itself.
     */
    class AliPayPollTask(private val entity: JSALiPayEntity, private val fragment: PayBottomSheetFragment,private val dialog: LoadingDialog,private val timer:Timer): TimerTask(){
        override fun run() {
            // run() executes on the Timer's background thread. LiveData observation must happen on
            // the main thread, so the work is posted to the main looper.
            Handler(Looper.getMainLooper()).post { checkAliPayStatus(entity,fragment,dialog,timer) }
        }
        private fun checkAliPayStatus(
            entity: JSALiPayEntity,
            fragment: PayBottomSheetFragment,
            dialog: LoadingDialog,
            timer: Timer
        ){
            // When orderNumber is null, the tick makes no request and the timer keeps firing.
            entity.orderNumber?.let { orderNumber ->
                val callbacks = CallbackPair<ResponseResult<PayResultResponse>>()
                callbacks.onSuccess {
                    // Only a success result stops polling. A false result, or an error that shows
                    // a toast, leaves the timer running, and the next tick queries again.
                    if (it.success){
                        fragment.showFragmentToastMessage("支付成功！")
                        dialog.dismiss()
                        timer.cancel()
                        fragment.dismiss()
                    }
                }
                callbacks.onError {
                    fragment.showFragmentToastMessage(fragment.resources.getString(R.string.command_service_error))
                }
                // Each tick registers a new observer owned by the fragment.
                fragment.viewModel.queryPayOrderState(orderNumber).observe(fragment, LambdaObserver(ResultForwarder(callbacks)))
            }
        }
    }
    /**
     * Only code 1 short-circuits. For example, onCancel passes 3, which falls through to the
     * resultCode test, so polling still starts if that result carries "9000". A null result fails
     * the test and shows the retry toast.
     */
    private fun handleMPayResult(mPayResult: MPayResult?, entity: JSMPayEntity,fail :Int){
        if(fail == 1){
            showFragmentToastMessage("支付异常，请重试！")
            return
        }
        if("9000" == mPayResult?.resultCode){
            val dialog = LoadingDialog()
            // Unlike the Alipay path's show(), showNow() commits the dialog at once, before the
            // timer is created.
            dialog.showNow(requireActivity().supportFragmentManager,"")
            Timer().apply {
                schedule(MPayPollTask(entity,this@PayBottomSheetFragment,dialog,this), 1000, 1000)
            }
        }else{
            showFragmentToastMessage("支付异常，请重试！")
        }
    }
    /**
     * Mirrors AliPayPollTask step for step, but reads the order number from a JSMPayEntity.
     */
    class MPayPollTask(private val entity: JSMPayEntity, private val fragment: PayBottomSheetFragment,private val dialog: LoadingDialog,private val timer:Timer): TimerTask(){
        override fun run() {
            // Posted to the main looper for the same threading reason as the Alipay task.
            Handler(Looper.getMainLooper()).post { checkMPayStatus(entity,fragment,dialog,timer) }
        }
        private fun checkMPayStatus(
            entity: JSMPayEntity,
            fragment: PayBottomSheetFragment,
            dialog: LoadingDialog,
            timer: Timer
        ){
            entity.orderNumber?.let { orderNumber ->
                val callbacks = CallbackPair<ResponseResult<PayResultResponse>>()
                callbacks.onSuccess {
                    if (it.success){
                        fragment.showFragmentToastMessage("支付成功！")
                        dialog.dismiss()
                        timer.cancel()
                        fragment.dismiss()
                    }
                }
                callbacks.onError {
                    fragment.showFragmentToastMessage(fragment.resources.getString(R.string.command_service_error))
                }
                // Uses the same order-state query as the Alipay path, so both providers are
                // confirmed by the same server call.
                fragment.viewModel.queryPayOrderState(orderNumber).observe(fragment, LambdaObserver(ResultForwarder(callbacks)))
            }
        }
    }
}
