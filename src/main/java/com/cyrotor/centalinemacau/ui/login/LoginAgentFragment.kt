/*
 * Shows the agent login form. The login button is enabled only while both the agent number and the
 * password fields hold text. A click sends staffLogin through AccountViewModel; when the response
 * carries a value, that value is used as the user id for getStaffInfo. Error results from either
 * call are shown as toasts.
 */
package com.cyrotor.centalinemacau.ui.login

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.response.StaffInfoHeader
import com.cyrotor.centalinemacau.data.response.StaffLoginResponse
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.login.AccountViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.binding.LoginFormBinding2
import app.util.CallbackPair
import app.util.LambdaObserver
import app.util.ResultForwarder
import app.util.SimpleTextWatcher
import app.util.setOnDebouncedClickListener
import app.util.showFragmentToastMessage

@AndroidEntryPoint
class LoginAgentFragment : Hilt_LoginAgentFragment<LoginFormBinding2>() {

    /**
     * activityViewModels gives the same AccountViewModel instance that the host LoginActivity
     * obtains with viewModels().
     */
    val accountViewModel: AccountViewModel by activityViewModels()

    /**
     * Errors show a fixed service-error string rather than the exception message.
     */
    fun fetchStaffInfo(userId: String){
        accountViewModel.getStaffInfo(userId).observe(this,
            LambdaObserver(ResultForwarder(CallbackPair<ResponseResult<StaffInfoHeader>>().apply {
                setContentListener {
                    // The staff info result is not used here.
                }
                setErrorListener { error ->
                    this@LoginAgentFragment.showFragmentToastMessage(resources.getString(R.string.command_service_error))
                }
            }))
        )
    }

    override fun inflate(inflater: LayoutInflater, container: ViewGroup?): LoginFormBinding2 {
        return LoginFormBinding2.inflate(layoutInflater)
    }

    /**
     * Staff info is fetched only when both data and its value are non-null. Any non-null errorMsg
     * is shown as well, even when data came back.
     */
    fun loginAgent(userId: String, password: String){

        accountViewModel.staffLogin(userId,password).observe(this,
            LambdaObserver(ResultForwarder(CallbackPair<ResponseResult<StaffLoginResponse>>().apply {
                setContentListener { response ->
                    if(response.data != null && response.data.value != null){
                        fetchStaffInfo(response.data.value.toString())
                    }

                    response.errorMsg?.let {
                        this@LoginAgentFragment.showFragmentToastMessage(it)
                    }
                }
                setErrorListener { error ->
                    this@LoginAgentFragment.showFragmentToastMessage(error.message.toString())
                }
            }))
        )
    }

    @SuppressLint("LogNotTimber")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val viewBinding = bindingView

        // Each watcher checks its own new text against the other field's current text, so the
        // button is enabled only when both are non-empty; for example, typing A1 while the
        // password is empty keeps it disabled.
        viewBinding.etAgentNo.addTextChangedListener(SimpleTextWatcher().apply {
            setAfterTextChanged { mail ->
                if(mail.isNullOrEmpty()){
                    viewBinding.mbLogin.isEnabled = false
                }else{
                    viewBinding.mbLogin.isEnabled = !viewBinding.etAgentPassword.text.isNullOrEmpty()
                }
            }
        })

        // Mirrors the agent number watcher, with the two fields' roles swapped.
        viewBinding.etAgentPassword.addTextChangedListener(SimpleTextWatcher().apply {
            setAfterTextChanged { password ->
                if(password.isNullOrEmpty()){
                    viewBinding.mbLogin.isEnabled = false
                }else{
                    viewBinding.mbLogin.isEnabled = !viewBinding.etAgentNo.text.isNullOrEmpty()
                }
            }
        })

        // Both fields are read when the button is clicked, so the latest text is what gets sent to
        // staffLogin.
        viewBinding.mbLogin.setOnDebouncedClickListener {

            loginAgent(viewBinding.etAgentNo.text.toString(), viewBinding.etAgentPassword.text.toString())

        }
    }
}
