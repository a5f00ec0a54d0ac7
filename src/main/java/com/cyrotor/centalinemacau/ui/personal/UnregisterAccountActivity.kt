/*
 * Screen for deleting the user's account. Ticking the checkbox restyles the submit button, and
 * clicking submit while it is ticked opens a confirmation dialog. Confirming asks the view model
 * for the unregister LiveData and observes it, routing the emitted Resource to success and error
 * listeners. On success the user is logged out, MainActivity is started and a toast confirms; on
 * error a service-error toast is shown. Page timing is reported to StatService, starting in
 * onResume and ending in onPause, under the same title.
 */
package com.cyrotor.centalinemacau.ui.personal

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.widget.CompoundButton
import androidx.activity.viewModels
import com.baidu.mobstat.StatService
import app.binding.ToolbarFormBinding
import app.util.CallbackPair
import app.util.LambdaObserver
import app.util.ResultForwarder
import app.util.applyButtonColors
import app.util.setOnDebouncedClickListener
import app.util.setToolbarTitle
import app.util.showActivityToastMessage
import app.util.showActivityToastResId
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.response.UnregisterUserAccountResponse
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.login.AccountViewModel
import com.cyrotor.centalinemacau.ui.main.MainActivity
import dagger.hilt.android.AndroidEntryPoint
import resource.Resource

@AndroidEntryPoint
class UnregisterAccountActivity : Hilt_UnregisterAccountActivity<ToolbarFormBinding>() {
    private val viewModel: UnregisterAccountViewModel by viewModels()
    private val accountViewModel: AccountViewModel by viewModels()

    /**
     * Page name passed to StatService; it is resolved on first use, in onResume, once resources
     * are available.
     */
    private val title by lazy {
        resources.getString(R.string.title_unregister)
    }

    companion object {
        /**
         * Only changes the look of the button: purple when checked, gray when not. Whether the
         * request may be sent is decided separately, in the submit click listener.
         */
        private fun updateSubmitBackground(
            binding: ToolbarFormBinding,
            activity: UnregisterAccountActivity,
            buttonView: CompoundButton,
            isChecked: Boolean
        ) {
            if (isChecked) {
                binding.submit.background =
                    activity.resources.getDrawable(R.drawable.rounded_background_purple)
            } else {
                binding.submit.background =
                    activity.resources.getDrawable(R.drawable.rounded_background_gray)
            }
        }
    }

    override fun inflate(): ToolbarFormBinding {
        return ToolbarFormBinding.inflate(layoutInflater)
    }

    /**
     * The negative button (Cancel) only closes the dialog; the positive button (OK) starts the
     * request.
     */
    fun showConfirmDialog() {
        AlertDialog.Builder(this)
            .setMessage(resources.getString(R.string.unregister_hint_summary))
            .setNegativeButton("取消") { di, _ -> di.dismiss() }
            .setPositiveButton("确定") { _, _ -> unregisterAccount() }
            .create().applyButtonColors().show()
    }

    fun unregisterAccount() {
        // Each call gets a new LiveData whose block starts when it is observed, so every
        // confirmation sends a fresh request.
        val unregister = viewModel.unRegisterUserAccount()
        val forwarder: CallbackPair<ResponseResult<UnregisterUserAccountResponse>> =
            CallbackPair<ResponseResult<UnregisterUserAccountResponse>>().apply {
                // Runs on a successful result: logout happens before MainActivity is launched.
                this.setContentListener {
                    accountViewModel.logout()
                    startActivity(Intent(this@UnregisterAccountActivity, MainActivity::class.java))
                    this@UnregisterAccountActivity.showActivityToastResId(R.string.successfully_unregister)
                }
                setErrorListener {
                    val message = resources.getString(R.string.command_service_error)
                    showActivityToastMessage(message)
                }
            }
        val resultForwarder = ResultForwarder<ResponseResult<UnregisterUserAccountResponse>>(forwarder)
        // Observation is tied to this activity's lifecycle, and the emitted Resource passes
        // through LambdaObserver and ResultForwarder to the listeners above.
        unregister.observe(this, LambdaObserver<Resource<ResponseResult<UnregisterUserAccountResponse>>>(resultForwarder))
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        this.setToolbarTitle()

        // Keeps the button's background in step with the checkbox state.
        binding.checkbox.setOnCheckedChangeListener { buttonView, isChecked ->
            updateSubmitBackground(this.binding, this@UnregisterAccountActivity, buttonView, isChecked)
        }

        // A debounced listener keeps quick repeated taps from stacking dialogs; when the checkbox
        // is unticked, a tip toast is shown instead of the dialog.
        binding.submit.setOnDebouncedClickListener {
            if (binding.checkbox.isChecked) {
                showConfirmDialog()
            } else {
                showActivityToastMessage(resources.getString(R.string.unregister_tip6))
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Closes the page-timing span opened in onResume under the same title.
        StatService.onPageEnd(this, title)
    }

    override fun onResume() {
        super.onResume()
        StatService.onPageStart(this, title)
    }
}
