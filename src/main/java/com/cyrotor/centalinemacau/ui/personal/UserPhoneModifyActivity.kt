/*
 * Lets the user bind or change the account's mobile number by picking an area code, typing a
 * number and confirming with an SMS code. The chosen area code sets both the formatted code sent
 * to the view model and the maximum number length, which the text watchers use to enable the
 * get-code and confirm buttons. Sending a code starts a two-minute countdown on the get-code
 * button. Confirming updates the number, then reloads user info before returning RESULT_OK and
 * finishing. Page start and end are reported to StatService on resume and pause.
 */
package com.cyrotor.centalinemacau.ui.personal

import android.app.Activity
import android.os.Bundle
import android.os.CountDownTimer
import android.text.InputFilter
import androidx.activity.viewModels
import com.baidu.mobstat.StatService
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.response.SendVerificationCodeResponse
import com.cyrotor.centalinemacau.data.response.UpdateUserPhoneNumberResponse
import com.cyrotor.centalinemacau.data.response.UserInfoResponse
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.login.AccountViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.binding.LoginToolbarBinding
import app.util.CallbackPair
import app.util.LambdaObserver
import app.util.ResultForwarder
import app.util.SimpleTextWatcher
import app.util.areaCodeFromName
import app.util.areaCodeMaxLength
import app.util.setGone
import app.util.setOnDebouncedClickListener
import app.util.setToolbarTitle
import app.util.setVisible
import app.util.showActivityToastMessage
import app.util.showActivityToastResId
import app.popup.AreaCodePopupWindow

/**
 * Hilt injects the view model; the binding comes from inflate and is used by every listener set up
 * in onCreate.
 */
@AndroidEntryPoint
class UserPhoneModifyActivity : Hilt_UserPhoneModifyActivity<LoginToolbarBinding>() {

    val viewModel by viewModels<AccountViewModel>()

    lateinit var areaCodePopup: AreaCodePopupWindow

    /**
     * Holds the area code name as shown in the popup, not the formatted code; onCreate sets it to
     * the first entry of the area_codes array.
     */
    private var areaCode: String = ""

    /**
     * Starts at 8 and is replaced by updatePhoneLength when another area code is picked; the
     * get-code button is enabled only when the number has exactly this many characters.
     */
    private var phoneMaxLength: Int = 8

    val areaCodes by lazy {
        resources.getStringArray(R.array.area_codes)
    }

    /**
     * Converts the stored name on each read; the !! throws a NullPointerException if
     * areaCodeFromName returns null for it.
     */
    val formattedAreaCode: String
        get() = areaCode.areaCodeFromName(this)!!

    val pageName by lazy {
        resources.getString(R.string.page_modify_phone)
    }

    /**
     * Runs 120 seconds with a tick each second; the label shows whole seconds left, so 119500 ms
     * remaining shows 119. onFinish re-enables the button and restores its label.
     */
    private val countDownTimer = object : CountDownTimer(120000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            binding.btnGetCode.isEnabled = false
            binding.btnGetCode.text =
                getString(R.string.countdown, millisUntilFinished / 1000L)
        }

        override fun onFinish() {
            binding.btnGetCode.isEnabled = true
            binding.btnGetCode.text = getString(R.string.get_verification_code)
        }
    }

    override fun inflate(): LoginToolbarBinding {
        return LoginToolbarBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setToolbarTitle()

        val phoneNumber = intent.getStringExtra("phoneNumber")
        // True when the extra is missing or non-empty, so only an empty string selects the bind
        // text; a null extra shows the modify text.
        if (phoneNumber?.isEmpty() != true) {
            binding.hintText.text = getString(R.string.modified_mobile)
        } else {
            binding.hintText.text = getString(R.string.bind_mobile_number)
        }

        areaCode = areaCodes.first()
        // Picking a code updates the label and the stored name, then resets the length rule, which
        // also clears the typed number.
        areaCodePopup = AreaCodePopupWindow(this) {
            binding.areaCodeLayout.code = it
            areaCode = it
            updatePhoneLength(areaCode)
        }.also {
            // The arrow is rotated when the popup opens and again on every dismissal, including
            // outside touches, so it returns to its resting state.
            it.setOnDismissListener {
                onAreaCodePopupDismissed()
            }
            it.isOutsideTouchable = true
        }

        binding.hintText.text

        binding.areaCodeLayout.run {
            code = areaCodes.first()
            setOnDebouncedClickListener {
                if (areaCodePopup.isShowing) {
                    areaCodePopup.dismiss()
                } else {
                    areaCodePopup.showAsDropDown(it)
                    binding.areaCodeLayout.rotateArrow()
                }
            }
        }

        binding.etPhone.run {
            addTextChangedListener(
                SimpleTextWatcher().apply {
                    setAfterTextChanged {
                        // Compares the exact length, e.g. with a maximum of 8 a 7-digit number
                        // leaves the button disabled.
                        binding.btnGetCode.isEnabled = it?.length == phoneMaxLength
                        if (it.isNullOrEmpty()) {
                            binding.imgPhoneClear.setGone()
                            binding.btnLogin.isEnabled = false
                        } else {
                            // Confirm needs both fields non-empty; each watcher checks the other
                            // field because either one may be the last to change.
                            binding.btnLogin.isEnabled = !binding.etVerify.text.isNullOrEmpty()
                            binding.imgPhoneClear.setVisible()
                        }
                    }
                }
            )
        }

        binding.etVerify.run {
            addTextChangedListener(
                SimpleTextWatcher().apply {
                    setAfterTextChanged {
                        if (it.isNullOrEmpty()) {
                            binding.btnLogin.isEnabled = false
                            binding.imgVerifyClear.setGone()
                        } else {
                            binding.btnLogin.isEnabled = !binding.etPhone.text.isNullOrEmpty()
                            binding.imgVerifyClear.setVisible()
                        }
                    }
                }
            )
        }

        binding.btnGetCode.setOnDebouncedClickListener {
            if (binding.etPhone.text?.isNotEmpty() == true) {
                // Sends the formatted code, not the stored name.
                sendVerificationCode(formattedAreaCode, binding.etPhone.text.toString())
            } else
                showActivityToastResId(R.string.please_enter_phone_number)
        }

        binding.imgPhoneClear.setOnDebouncedClickListener {
            binding.etPhone.setText(null)
        }

        binding.imgVerifyClear.setOnDebouncedClickListener {
            binding.etVerify.setText(null)
            binding.btnLogin.isEnabled = false
        }

        binding.btnLogin.setOnDebouncedClickListener {
            updatePhoneNumber(
                formattedAreaCode, binding.etPhone.text.toString(),
                binding.etVerify.text.toString()
            )
        }
    }

    /**
     * Only the content listener sets RESULT_OK and finishes, so the caller sees success only after
     * user info has been reloaded.
     */
    fun refreshUserInfoAndFinish() {
        viewModel.getUserInfo().observe(
            this,
            LambdaObserver(
                ResultForwarder(
                    CallbackPair<ResponseResult<UserInfoResponse>>().apply {
                        setContentListener {
                            setResult(Activity.RESULT_OK)
                            finish()
                        }
                    }
                )
            )
        )
    }

    fun updatePhoneNumber(areaCode: String, phoneNumber: String, code: String) {
        // The view model takes the verification code before the phone number, the reverse of this
        // method's parameter order.
        viewModel.updatePhoneNumber(areaCode, code, phoneNumber).observe(this,
            LambdaObserver(
                ResultForwarder(
                    CallbackPair<ResponseResult<UpdateUserPhoneNumberResponse>>().apply {
                        setContentListener {
                            refreshUserInfoAndFinish()
                        }
                        setErrorListener {
                            showActivityToastMessage(resources.getString(R.string.command_service_error))
                        }
                    }
                )
            )
        )
    }

    // 更新电话号码长度限制
    fun updatePhoneLength(code: String) {
        // Looks up the maximum length for the new code; the !! throws if none is found.
        phoneMaxLength = code.areaCodeMaxLength(this)!!
        // 清理电话号码并应用新的长度过滤器
        binding.etPhone.setText(null)
        binding.etPhone.filters = arrayOf(InputFilter.LengthFilter(phoneMaxLength))
    }

    fun sendVerificationCode(areaCode: String, number: String) {
        viewModel.sendVerificationCode(areaCode, number).observe(
            this,
            LambdaObserver(
                ResultForwarder(
                    CallbackPair<ResponseResult<SendVerificationCodeResponse>>().apply {
                        setContentListener {
                            // The countdown starts only from the content listener, so after an
                            // error the button stays usable and only a toast is shown.
                            countDownTimer.start()
                        }
                        setErrorListener {
                            showActivityToastMessage(resources.getString(R.string.command_service_error))
                        }
                    }
                )
            )
        )
    }

    override fun onResume() {
        super.onResume()
        // Uses the same pageName as onPause so the start and end events pair up.
        StatService.onPageStart(this, pageName)
    }

    override fun onPause() {
        super.onPause()
        StatService.onPageEnd(this, pageName)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops ticks that would otherwise write to the binding after the activity is
        // destroyed.
        countDownTimer.cancel()
    }

    /**
     * Called from the popup's dismiss listener to turn the arrow back after showAsDropDown rotated
     * it.
     */
    private fun onAreaCodePopupDismissed() {
        binding.areaCodeLayout.rotateArrow()
    }
}
