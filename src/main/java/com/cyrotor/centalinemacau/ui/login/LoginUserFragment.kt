/*
 * Drives a phone-number login screen: the user picks an area code, requests a verification code,
 * then submits phone and code; a WeChat login and a link to another screen are offered as well.
 * The picked area code sets both the allowed phone length and the derived device identifier, and
 * changing it clears the phone field and resets the resend countdown. Requests go through the
 * activity-scoped AccountViewModel, whose results are observed with callbacks that show toasts on
 * failure. After a phone login response carries data, the user info request follows from it.
 */
package com.cyrotor.centalinemacau.ui.login

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.NavHostFragment

import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.response.LoginForPhoneResponse
import com.cyrotor.centalinemacau.data.response.SendVerificationCodeResponse
import com.cyrotor.centalinemacau.data.response.UserInfoResponse
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.login.AccountViewModel
import com.cyrotor.centalinemacau.ui.web.WebActivity

import app.binding.LoginAreaCodeBinding

import dagger.hilt.android.AndroidEntryPoint

import app.util.CallbackPair
import app.util.LambdaObserver
import app.util.ResultForwarder
import app.util.SimpleTextWatcher
import app.util.areaCodeFromName
import app.util.areaCodeMaxLength
import app.util.gone
import app.util.loginWeChat
import app.util.setOnDebouncedClickListener
import app.util.showFragmentToastMessage
import app.util.showFragmentToastResId
import app.util.visible

import app.popup.AreaCodePopupWindow

/**
 * Login form fragment; the user must tick the agreement box before phone or WeChat login proceeds.
 */
@AndroidEntryPoint
class LoginUserFragment : Hilt_LoginUserFragment<LoginAreaCodeBinding>() {
    /**
     * Scoped to the activity, so this fragment shares the view model instance with other fragments
     * of the same activity.
     */
    val viewModel: AccountViewModel by activityViewModels()
    /**
     * Recomputed on every read from the current areaCode through areaCodeFromName, so it follows
     * the latest picked code; the `!!` throws when the fragment has no activity.
     */
    val deviceId: String
        get() = activity?.let { areaCode.areaCodeFromName(it) }!!

    override fun inflate(inflater: LayoutInflater, container: ViewGroup?): LoginAreaCodeBinding =
        LoginAreaCodeBinding.inflate(layoutInflater)

    /**
     * Starts empty and is set to the first entry of areaCodeList in onViewCreated, then replaced
     * by each popup selection.
     */
    var areaCode = ""
    lateinit var areaCodePopupWindow: AreaCodePopupWindow
    /**
     * Defaults to 11 but is overwritten by applyPhoneLength before the user can type.
     */
    var phoneLength: Int = 11
    val areaCodeList: Array<String> by lazy {
        requireActivity().resources.getStringArray(R.array.area_codes)
    }

    private val areaNameList: Array<String> by lazy {
        requireActivity().resources.getStringArray(R.array.area_codes2)
    }
    /**
     * 120 s resend countdown ticking each second; the same instance is restarted for every
     * successful send.
     */
    val countDownTimer = object : CountDownTimer(120000, 1000) {
        // Shows whole seconds left, e.g. 45300 ms remaining gives 45.
        override fun onTick(millisUntilFinished: Long) {
            bindingView.btnGetCode.isEnabled = false
            bindingView.btnGetCode.text =
                getString(R.string.account_countdown, millisUntilFinished / 1000)
        }

        // Also called directly after an area code change, so the button is re-enabled without
        // waiting out the timer.
        override fun onFinish() {
            bindingView.btnGetCode.isEnabled = true
            bindingView.btnGetCode.text = getString(R.string.account_send_verification)
        }
    }

    /**
     * Requests user info for the given value; only a response with success false or a request
     * error gives the user feedback here.
     */
    fun loadUserInfo(data: String) {
        val userInfo = viewModel.getUserInfo(data)
        val callbacks = CallbackPair<ResponseResult<UserInfoResponse>>()
        callbacks.setContentListener { response ->
            if (!response.success) {
                showFragmentToastMessage(response.errorMsg.toString())
            }
        }
        callbacks.setErrorListener {
            showFragmentToastMessage(resources.getString(R.string.command_service_error))
        }
        userInfo.observe(this, LambdaObserver(ResultForwarder(callbacks)))
    }

    /**
     * On a content response, any data value starts loadUserInfo, and any non-null errorMsg is
     * shown independently, so both can happen for one response.
     */
    fun loginWithPhone(deviceId: String, phone: String, verifyCode: String) {
        val loginResult = viewModel.loginForPhone(deviceId, phone, verifyCode)
        val callbacks = CallbackPair<ResponseResult<LoginForPhoneResponse>>()
        callbacks.setContentListener { response ->
            response.data?.value?.let { loadUserInfo(it) }
            response.errorMsg?.let { showFragmentToastMessage(it) }
        }
        callbacks.setErrorListener { throwable ->
            showFragmentToastMessage(throwable.message.toString())
        }
        loginResult.observe(this, LambdaObserver(ResultForwarder(callbacks)))
    }

    /**
     * Asks the view model to send a code to the destination number for this device identifier.
     */
    fun sendVerificationCode(deviceId: String, destination: String) {
        val sendResult = viewModel.sendVerificationCode(deviceId, destination)
        val callbacks = CallbackPair<ResponseResult<SendVerificationCodeResponse>>()
        // The countdown starts only on a successful content response; failures are reported.
        callbacks.setContentListener { response ->
            if (response.success) {
                countDownTimer.start()
            } else {
                showFragmentToastMessage(response.errorMsg.toString())
            }
        }
        callbacks.setErrorListener { throwable ->
            showFragmentToastMessage(throwable.message.toString())
        }
        sendResult.observe(this, LambdaObserver(ResultForwarder(callbacks)))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindingView.apply {
            // Default area code is the first configured entry, matching the code shown in the
            // layout below.
            areaCode = areaCodeList.first()
            // On selection: update the shown code and stored code, reset the phone field and its
            // length limit, and stop any running countdown so a new code can be requested at once.
            areaCodePopupWindow = AreaCodePopupWindow(requireActivity()) { areaCode ->
                areaCodeLayout.code = areaCode
                this@LoginUserFragment.areaCode = areaCode
                applyPhoneLength(areaCode)
                countDownTimer.cancel()
                countDownTimer.onFinish()
            }
            areaCodePopupWindow.setOnDismissListener {
                areaCodeLayout.rotateArrow()
            }
            // Lets a touch outside the popup dismiss it, which also rotates the arrow back through
            // the dismiss listener.
            areaCodePopupWindow.isOutsideTouchable = true
            areaCodeLayout.setOnDebouncedClickListener {
                if (areaCodePopupWindow.isShowing) {
                    areaCodePopupWindow.dismiss()
                } else {
                    areaCodePopupWindow.showAsDropDown(it)
                    areaCodeLayout.rotateArrow()
                }
            }

            areaCodeLayout.code = areaCodeList.first()
            // Sets phoneLength and the input filter before the watchers below are attached.
            applyPhoneLength(areaCodeLayout.code)
            etPhone.addTextChangedListener(
                SimpleTextWatcher().apply {
                    afterTextChanged { editable ->
                        btnGetCode.isEnabled = editable != null && editable.length == phoneLength
                        if (editable.isNullOrEmpty()) {
                            imgPhoneClear.gone()
                            btnLogin.isEnabled = false
                        } else {
                            // Login needs both fields non-empty; the verify watcher mirrors this
                            // check from its side.
                            btnLogin.isEnabled = etVerify.text.isNullOrEmpty().not()
                            imgPhoneClear.visible()
                        }
                    }
                }
            )
            etVerify.addTextChangedListener(SimpleTextWatcher().apply {
                afterTextChanged { editable ->
                    if (editable.isNullOrEmpty()) {
                        btnLogin.isEnabled = false
                        imgVerifyClear.gone()
                    } else {
                        btnLogin.isEnabled = etPhone.text.isNullOrEmpty().not()
                        imgVerifyClear.visible()
                    }
                }
            })
            // An empty phone gives a tip instead of a request; a non-empty phone shorter than
            // phoneLength cannot reach here because the button stays disabled.
            btnGetCode.setOnDebouncedClickListener {
                if (etPhone.text.isNullOrEmpty()) {
                    showFragmentToastResId(R.string.tips_phone_code)
                } else {
                    sendVerificationCode(deviceId, etPhone.text.toString())
                }

            }
            imgPhoneClear.setOnDebouncedClickListener {
                etPhone.setText(null)
            }
            imgVerifyClear.setOnDebouncedClickListener {
                // Clearing the code disables login directly as well as through the verify watcher.
                etVerify.setText(null)
                btnLogin.isEnabled = false
            }
            // Sends the fields' current text as entered, with the device identifier derived from
            // the current area code.
            btnLogin.setOnDebouncedClickListener {
                if (agreeCheckBox.isChecked) {
                    loginWithPhone(
                        deviceId,
                        etPhone.text.toString(),
                        etVerify.text.toString()
                    )
                } else {
                    showFragmentToastResId(R.string.login_tips_checked)
                }
            }

            btnAgentLogin.setOnDebouncedClickListener {
                NavHostFragment.findNavController(this@LoginUserFragment).navigate(R.id.accountFragment)
            }

            // Builds the agreement text with two clickable ranges, each opening WebActivity with
            // its page address passed under the WEB_URL key.
            val protocolText = resources.getString(R.string.login_protocol)
            val spannableString = SpannableStringBuilder(protocolText)

            // 设置点击事件
            val clickableSpan1 = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val bundle: Bundle? = bundleOf("WEB_URL" to "https://portal.example/app/yszc.htm")
                    val intent = Intent(requireContext(), WebActivity::class.java)
                    if (bundle != null) {
                        intent.putExtras(bundle)
                    }
                    startActivity(intent)
                }
            }

            // 设置颜色样式
            spannableString.setSpan(clickableSpan1, 8, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // Characters at indices 8 to 11 get the first link and theme colour.
            spannableString.setSpan(ForegroundColorSpan(resources.getColor(R.color.theme_primary)), 8, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            val clickableSpan2 = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val bundle: Bundle? = bundleOf("WEB_URL" to "https://portal.example/Other/AppOther?type=Other_Terms")
                    val intent = Intent(requireContext(), WebActivity::class.java)
                    if (bundle != null) {
                        intent.putExtras(bundle)
                    }
                    startActivity(intent)
                }
            }
            // Covers the four characters before the last one, e.g. text length 30 gives indices 25
            // to 28.
            spannableString.setSpan(clickableSpan2, protocolText.length - 5, protocolText.length - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(ForegroundColorSpan(resources.getColor(R.color.theme_primary)), protocolText.length - 5, protocolText.length - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            titleText.text = spannableString
            // Without LinkMovementMethod the ClickableSpans would not receive taps.
            titleText.movementMethod = LinkMovementMethod.getInstance()
            imgWxLogin.setOnDebouncedClickListener {
                if (agreeCheckBox.isChecked) {
                    loginWeChat(requireActivity())
                } else {
                    showFragmentToastResId(R.string.login_tips_checked)
                }
            }
        }
    }

    /**
     * Cancelling the timer stops further ticks from touching the binding after the fragment is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        countDownTimer.cancel()
    }

    /**
     * Looks up the maximum phone length for the code, clears the phone field and limits input to
     * that many characters; throws if the fragment has no activity.
     */
    fun applyPhoneLength(areaCode: String) {
        phoneLength = activity?.let { areaCode.areaCodeMaxLength(it) }!!
        bindingView.etPhone.setText(null)
        bindingView.etPhone.filters = arrayOf(InputFilter.LengthFilter(phoneLength))
    }
}
