/*
 * Runs a form where the user picks a dialing area code, enters a phone number, requests a
 * verification code, and submits both to bind the number to the account. Picking an area code
 * clears the phone field and sets its length limit. Get-code is enabled only at exactly that
 * length, and submit only when both fields are non-empty. A successful code request starts a
 * countdown. A successful bind fetches user info, and only when that succeeds does the host
 * activity finish with RESULT_OK.
 */
package com.cyrotor.centalinemacau.ui.login

import android.app.Activity
import android.os.Bundle
import android.os.CountDownTimer
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.binding.LoginFormBinding
import app.util.CallbackPair
import app.util.LambdaObserver
import app.util.ResultForwarder
import app.util.areaCodeFromName
import app.util.areaCodeMaxLength
import app.util.setGone
import app.util.setOnDebouncedClickListener
import app.util.setVisible
import app.util.showFragmentToastMessage
import app.util.showFragmentToastResId
import app.util.SimpleTextWatcher
import com.baidu.mobstat.StatService
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.response.SendVerificationCodeResponse
import com.cyrotor.centalinemacau.data.response.UpdateUserPhoneNumberResponse
import com.cyrotor.centalinemacau.data.response.UserInfoResponse
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.login.AccountViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.popup.AreaCodePopupWindow

@AndroidEntryPoint
class BindingPhoneFragment : Hilt_BindingPhoneFragment<LoginFormBinding>() {

    private val viewModel by activityViewModels<AccountViewModel>()

    private var areaCode: String=""

    /**
     * The value 11 is replaced in onViewCreated by applyPhoneMaxLength before any input. The input
     * filter and the get-code enable check both read it.
     */
    private var phoneMaxLength: Int = 11

    private lateinit var areaCodePopupWindow:AreaCodePopupWindow

    private val areaCodeList by lazy{
        requireActivity().resources.getStringArray(R.array.country_codes)
    }

    private val areaCodeDisplayNames by lazy {
        requireActivity().resources.getStringArray(R.array.country_names)
    }

    /**
     * Ticks once a second for 120 seconds, keeping get-code disabled and showing the whole seconds
     * left. For example, 95,400 ms left shows 95. onFinish re-enables the button.
     */
    private val codeTimer = object :CountDownTimer(120 * 1000, 1000){
        override fun onTick(millisUntilFinished: Long) {
            bindingView.btnGetCode.isEnabled = false
            bindingView.btnGetCode.text = getString(R.string.reGet_, (millisUntilFinished / 1000))
        }

        override fun onFinish() {
            bindingView.btnGetCode.isEnabled = true
            bindingView.btnGetCode.text = getString(R.string.get_auth_code)
        }
    }

    override fun inflate(inflater: LayoutInflater, container: ViewGroup?): LoginFormBinding {
        return LoginFormBinding.inflate(layoutInflater)
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A popup selection updates the displayed code and the stored code, then resets the phone
        // field and its length limit.
        areaCodePopupWindow= AreaCodePopupWindow(requireActivity()){
            bindingView.areaCode.code = it
            areaCode = it
            applyPhoneMaxLength(areaCode)
        }
        // The arrow is rotated once when the popup opens and once here on any dismiss, whether by
        // outside touch or by a second tap on the area code view.
        areaCodePopupWindow.setOnDismissListener {
            collapseAreaCodeArrow(bindingView)
        }
        areaCodePopupWindow.isOutsideTouchable = true

        // Defaults to the first configured code until the user picks another one.
        areaCode = areaCodeList.first()
        bindingView.areaCode.code = areaCode
        applyPhoneMaxLength(areaCode)

        bindingView.areaCode.setOnDebouncedClickListener{
            if(areaCodePopupWindow.isShowing){
                areaCodePopupWindow.dismiss()
            }else{
                areaCodePopupWindow.showAsDropDown(it)
                bindingView.areaCode.rotateArrow()
            }

        }

        bindingView.etPhone.addTextChangedListener(
            SimpleTextWatcher().apply {
                onAfterTextChanged { s ->
                    bindingView.btnGetCode.isEnabled =s?.length == phoneMaxLength

                    if(s.isNullOrEmpty()){
                        bindingView.imgPhoneClear.setGone()
                        bindingView.btnLogin.isEnabled = false
                    }else{
                        // Each watcher checks the other field, so the submit state is correct
                        // whichever field is filled last.
                        bindingView.btnLogin.isEnabled = !bindingView.etVerify.text.isNullOrEmpty()
                        bindingView.imgPhoneClear.setVisible()
                    }
                }
            }
        )

        bindingView.etVerify.addTextChangedListener(
            SimpleTextWatcher().apply {
                onAfterTextChanged { s ->
                    if(s.isNullOrEmpty()){
                        bindingView.btnLogin.isEnabled = false
                        bindingView.imgVerifyClear.setGone()
                    }else{
                        bindingView.btnLogin.isEnabled = !bindingView.etPhone.text.isNullOrEmpty()
                        bindingView.imgVerifyClear.setVisible()
                    }
                }
            }
        )

        bindingView.btnGetCode.setOnDebouncedClickListener{
            if(bindingView.etPhone.text?.isNotEmpty() == true){

                sendVerificationCode(getAreaCodeName(), bindingView.etPhone.text.toString())
            }else{
                showFragmentToastResId(R.string.please_input_phone_number)

            }
        }
        bindingView.imgPhoneClear.setOnDebouncedClickListener {
            // Clearing the text fires the phone watcher, which hides this icon and disables
            // submit.
            bindingView.etPhone.setText(null)
        }

        bindingView.imgVerifyClear.setOnDebouncedClickListener {
            bindingView.etVerify.setText(null)
            bindingView.btnLogin.isEnabled = false
        }
        bindingView.btnLogin.setOnDebouncedClickListener {
            bindPhone(getAreaCodeName(),bindingView.etPhone.text.toString(),bindingView.etVerify.text.toString() )
        }

    }

    private fun collapseAreaCodeArrow(binding: LoginFormBinding) {
        bindingView.areaCode.rotateArrow()
    }

    // Converts the selected area code into the value the server expects
    private fun getAreaCodeName() = activity?.let { areaCode.areaCodeFromName(it) }!!

    /**
     * Runs only after a successful bind. Only success is handled, and finishing with RESULT_OK
     * tells the caller that binding completed.
     */
    private fun fetchUserInfo() {
        val callbacks = CallbackPair<ResponseResult<UserInfoResponse>>()
        callbacks.onSuccess {
            requireActivity().setResult(Activity.RESULT_OK)
            requireActivity().finish()
        }
        viewModel.getUserInfo().observe(this, LambdaObserver(ResultForwarder(callbacks)))
    }




    /**
     * Success starts the countdown. Failure shows the error's message as a toast.
     */
    private fun sendVerificationCode(areaCode: String, phone: String) {
        val callbacks = CallbackPair<ResponseResult<SendVerificationCodeResponse>>()
        callbacks.onSuccess {
            codeTimer.start()
        }
        callbacks.onFailure {
            showFragmentToastMessage(it.message.toString())
        }
        viewModel.sendVerificationCode(areaCode, phone).observe(this, LambdaObserver(ResultForwarder(callbacks)))
    }


    private fun applyPhoneMaxLength(areaCode: String) {
       // The forced non-null assertion throws if the fragment is detached when this runs.
       phoneMaxLength = activity?.let { areaCode.areaCodeMaxLength(it) }!!
       // Clears the field before the new filter is set. This keeps a number typed for the previous
       // code out of the field, and it also fires the watcher, which disables get-code and submit.
       bindingView.etPhone.setText(null)
        bindingView.etPhone.filters = arrayOf(InputFilter.LengthFilter(phoneMaxLength))
    }

    private fun bindPhone( areaCode: String, phone: String, verifyCode: String ){
        val callbacks = CallbackPair<ResponseResult<UpdateUserPhoneNumberResponse>>()
        callbacks.onSuccess {
            fetchUserInfo()
        }
        callbacks.onFailure {
            showFragmentToastMessage(it.message.toString())
        }
        // The view model takes the verification code before the phone number, which is a different
        // order from this method's parameters.
        viewModel.updatePhoneNumber(areaCode, verifyCode, phone)
            .observe(this, LambdaObserver(ResultForwarder(callbacks)))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops further ticks, which would otherwise keep writing to bindingView.
        codeTimer.cancel()
    }

    override fun onPause() {
        super.onPause()
        // Ends the Baidu Mobile Stats page timing for this screen. It is paired with onPageStart
        // in onResume using the same page label.
        StatService.onPageEnd(activity, "绑定手机号页面")
    }

    override fun onResume() {
        super.onResume()
        StatService.onPageStart(activity, "绑定手机号页面")
    }
}
