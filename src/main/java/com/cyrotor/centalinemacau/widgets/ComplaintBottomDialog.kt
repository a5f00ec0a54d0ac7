/*
 * Collects a complaint about one staff member. A title names `staffName`, a radio group chooses
 * `complaintType` and a text field holds the content. On commit, it waits for the saved accounts,
 * decodes the first account's info JSON to get the user's IM account id, and then submits through
 * the view model. It observes the result, shows a toast and dismisses on either success or error.
 * The dialog cannot be cancelled, so cancel or a finished submission closes it.
 */
package com.cyrotor.centalinemacau.widgets

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import app.util.CallbackPair
import app.util.LambdaObserver
import app.util.ResultForwarder
import app.util.setOnDebouncedClickListener
import app.util.showFragmentToastMessage
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.response.ComplaintResponse
import com.cyrotor.centalinemacau.data.response.UserInfoResponse
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.login.AccountViewModel
import com.squareup.moshi.Moshi
import dagger.hilt.android.AndroidEntryPoint

/**
 * Re-created by the framework (rotation, process restore) it has no agent to complain about and
 * closes.
 */
@AndroidEntryPoint
class ComplaintBottomDialog constructor(
        private val staffAccount:String = "",private val staffName:String = "") : Hilt_ComplaintBottomDialog() {

    /**
     * The owner is this dialog, so the view model lives and is cleared with the dialog, not shared
     * with the host.
     */
    private val viewModel: AccountViewModel by viewModels(ownerProducer = { this })

    /**
     * Matches `radio_button3`, which is checked at 318; each button's number is the value it sets.
     */
    private var complaintType = 3

    @SuppressLint("SetTextI18n")
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        if (savedInstanceState != null) dismiss()
        val root = inflater.inflate(R.layout.dialog_complaint, container, false)
        val titleTxt = root.findViewById<AppCompatTextView>(R.id.title)
        titleTxt.text = root.resources.getString(R.string.complaintTo, staffName)
        val commitButton = root.findViewById<View>(R.id.confirm)
        commitButton.setOnDebouncedClickListener {
            // The text is read at the moment of the click and passed on as is, empty included.
            val edit = root.findViewById<AppCompatEditText>(R.id.content)
            loadUserAndSubmit(staffAccount, edit.text.toString())
        }
        val closeButton = root.findViewById<View>(R.id.cancel)
        closeButton.setOnDebouncedClickListener {
            dismiss()
        }
        val radioGroup = root.findViewById<RadioGroup>(R.id.radioGroup)
        // This is checked before the listener is attached, so it does not fire that listener;
        // `complaintType` is already 3.
        radioGroup.check(R.id.radio_button3)
        radioGroup.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.radio_button2 -> {
                    complaintType = 2
                }
                R.id.radio_button1 -> {
                    complaintType = 1
                }
                R.id.radio_button3 -> {
                    complaintType = 3
                }
            }

        }
        return root
    }


    override fun onResume() {
        super.onResume()
        dialog?.setCanceledOnTouchOutside(false)
        // With cancelling off, back and outside taps do nothing; only the cancel button or a
        // completed submission closes the dialog.
        dialog?.setCancelable(false)
        val screenWidth = requireContext().resources.displayMetrics.widthPixels
        val deviceW: Double = screenWidth * 0.8
        dialog?.window?.setLayout(deviceW.toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

    }

    /**
     * Removing observers first drops any observer still waiting from an earlier tap, so repeated
     * taps before the list arrives lead to one submission.
     */
    private fun loadUserAndSubmit(account: String,content: String){
            // This observes with the view as owner and stops after the first non-empty list, so
            // the observer ends with the dialog and a later change does not submit again.
            viewModel.savedAccounts.removeObservers(viewLifecycleOwner)
            viewModel.savedAccounts.observe(viewLifecycleOwner) {
                if (!it.isNullOrEmpty()) {
                    viewModel.savedAccounts.removeObservers(viewLifecycleOwner)
                    // The first saved account is taken as the current user, and its `info` holds a
                    // `UserInfoResponse` as JSON.
                    val user = it[0].info
                    val moshi = Moshi.Builder()
                        .build()
                    val jsonAdapter = moshi.adapter(UserInfoResponse::class.java)
                    // Malformed JSON yields null, and a missing `iMAccid` also ends here; in both
                    // cases nothing is submitted and no message is shown.
                    val userInfo = try { jsonAdapter.fromJson(user) } catch (e: Exception) { null }
                    val imAccount = userInfo?.iMAccid
                    imAccount?.let {im->
                        submitComplaint(im,account,content)
                    }
                }

            }

    }

    private fun submitComplaint(imAccid: String,account: String,content: String) {
        // `complaintType` is read now, when the account list arrives, not at the moment of the
        // click.
        val data = viewModel.submitComplaint(imAccid,account,content,complaintType)
        val callback = CallbackPair<ResponseResult<ComplaintResponse>>().also {
            it.setContentListener { result ->
                val data = result.data
                // If `data` is null, `toString` on it gives the text "null".
                showFragmentToastMessage(data?.value.toString())
                dismiss()
            }
            it.setErrorListener { errorMessage ->
                val message = resources.getString(R.string.command_service_error)
                showFragmentToastMessage(message)
                dismiss()
            }
        }
        // Bound to the view lifecycle, so the listeners run only while the dialog is shown.
        data.observe(viewLifecycleOwner, LambdaObserver(ResultForwarder(callback)))

    }

}
