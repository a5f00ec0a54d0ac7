/*
 * Collects an evaluation request (building, name, mobile number with area code, contact method)
 * and submits it through EvaluationViewModel, prefilling name and phone from the first saved
 * account. An area-code popup and the saved-account observer both set selectedAreaCode, a display
 * label, and call updateMobileMaxLength, which sets the phone field's length cap and clears it.
 * The submit handler checks the inputs in a fixed order, then turns the label back into a code for
 * the request. The terms text gets two clickable, coloured ranges that open WebActivity.
 */
package com.cyrotor.centalinemacau.ui.personal.evaluation

import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.response.AddEvaluationResponseResponse
import com.cyrotor.centalinemacau.data.response.UserInfoResponse
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.login.AccountViewModel
import com.cyrotor.centalinemacau.ui.web.WebActivity
import com.squareup.moshi.Moshi
import dagger.hilt.android.AndroidEntryPoint
import app.binding.FormBinding2
import app.util.CallbackPair
import app.util.LambdaObserver
import app.util.ResultForwarder
import app.util.areaCodeFromName
import app.util.areaCodeMaxLength
import app.util.areaCodeName
import app.util.matchesAreaCode
import app.util.setOnDebouncedClickListener
import app.util.showFragmentToastMessage
import app.util.showFragmentToastResId
import app.popup.AreaCodePopupWindow

/**
 * 申請評估
 * */
@AndroidEntryPoint
class EvaluationApplyFragment :
    Hilt_EvaluationApplyFragment<FormBinding2>() {

    private val accountViewModel: AccountViewModel by activityViewModels()
    private val evaluationViewModel: EvaluationViewModel by activityViewModels()
    /**
     * Lazy because resources are only reachable once the fragment is attached; the first entry is
     * the default when no account is saved.
     */
    private val areaCodeList by lazy { resources.getStringArray(R.array.areaCodes) }
    private lateinit var areaCodePopupWindow: AreaCodePopupWindow
    /**
     * Holds a display label taken from areaCodeList or the label view, not the raw code; it stays
     * empty until a popup choice or the account observer fills it.
     */
    private var selectedAreaCode = ""
    /**
     * Used both as the input's LengthFilter cap and as the exact length required on submit: if the
     * limit is 8, a 7-digit entry is rejected.
     */
    private var mobileMaxLength = 11
    /**
     * Sent as contractType; the radio listener switches it, and this start value equals the one
     * set for the contactPhone button.
     */
    private var contactType = "電話"

    /**
     * Maps a stored area code to its display label; the !! throws if the fragment is detached and
     * activity is null.
     */
    private fun areaLabel(area: String): String =
        activity?.let { area.areaCodeName(it) }!!

    /**
     * Reverses areaLabel, turning the selected label back into the code sent to the server.
     */
    private val areaCode: String
        get() = activity?.let { selectedAreaCode.areaCodeFromName(it) }!!

    override fun inflate(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FormBinding2.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The popup reports a code string; every list label contained in it is applied in turn, so
        // if several match, the last one wins.
        areaCodePopupWindow = AreaCodePopupWindow(requireActivity()) { code ->
            areaCodeList.forEach {
                if (code.contains(it)) {
                    bindingView.label2.text = it
                    selectedAreaCode = it
                    updateMobileMaxLength(selectedAreaCode)
                }
            }
        }
        areaCodePopupWindow.isOutsideTouchable = true

        // Repeated taps toggle the popup instead of reopening it.
        bindingView.label2.setOnDebouncedClickListener {
            if (areaCodePopupWindow.isShowing) {
                areaCodePopupWindow.dismiss()
            } else {
                areaCodePopupWindow.showAsDropDown(it)
            }
        }

        bindingView.label5.text = buildRequiredLabel(R.string.estate)
        bindingView.label3.text = buildRequiredLabel(R.string.name)
        bindingView.label4.text = buildRequiredLabel(R.string.ApiMobile)

        val termsText = bindingView.label1
        termsText.movementMethod = LinkMovementMethod.getInstance()
        val text = termsText.resources.getString(R.string.termStr)
        val spannable = SpannableStringBuilder(text)
        // The spans cover fixed character ranges of termStr, so that string must be at least 22
        // characters long or setSpan throws IndexOutOfBoundsException.
        val startIndex1 = 9
        val endIndex1 = 15
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val extras = bundleOf(
                    "WEB_URL" to "https://web.example/app/yszc.htm",
                    "WEB_TITLE" to termsText.resources.getString(R.string.conventustr)
                )
                val intent = Intent(requireContext(), WebActivity::class.java)
                intent.putExtras(extras)
                startActivity(intent)
            }
        }, startIndex1, endIndex1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val blueColor = termsText.resources.getColor(R.color.red_545)
        val colorSpan = ForegroundColorSpan(blueColor)
        spannable.setSpan(colorSpan, startIndex1, endIndex1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        val startIndex2 = 16
        val endIndex2 = 22
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val extras = bundleOf(
                    "WEB_URL" to "https://web.example/Other/AppOther?type=Other_Terms"
                )
                val intent = Intent(requireContext(), WebActivity::class.java)
                intent.putExtras(extras)
                startActivity(intent)
            }
        }, startIndex2, endIndex2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val color = termsText.resources.getColor(R.color.red_545)
        val colorSpan2 = ForegroundColorSpan(color)
        spannable.setSpan(colorSpan2, startIndex2, endIndex2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        termsText.text = spannable

        bindingView.optionGroup.setOnCheckedChangeListener { _, radioId ->
            contactType = if (radioId == R.id.contactPhone) {
                "電話"
            } else {
                "WhatApp"
            }
        }

        // Checks run in order and stop at the first failure; since the length check comes first,
        // an empty mobile number gets the invalid-mobile toast before the required-fields check.
        bindingView.submit.setOnDebouncedClickListener {
            val localName = bindingView.inputTwo.text.toString()
            val mobileNumber = bindingView.phone.text.toString()
            val buildingNumber = bindingView.inputOne.text.toString()

            if (buildingNumber.length < 5) {
                showFragmentToastMessage(resources.getString(R.string.bldNumberLen))
                return@setOnDebouncedClickListener
            }

            if (mobileNumber.length != mobileMaxLength) {
                showFragmentToastResId(R.string.inValidMobile)
                return@setOnDebouncedClickListener
            }
            // The number must also fit the selected area's pattern, checked against the code and
            // not the label.
            if (!mobileNumber.matchesAreaCode(selectedAreaCode.areaCodeFromName(requireActivity()))) {
                showFragmentToastResId(R.string.inValidMobile)
                return@setOnDebouncedClickListener
            }

            if (localName.isEmpty() || mobileNumber.isEmpty()) {
                showFragmentToastResId(R.string.rquiredRructor)
                return@setOnDebouncedClickListener
            }
            // The box is checked here too, even though its listener already ties the submit
            // button's enabled state to it.
            if (!bindingView.checkBox.isChecked) {
                showFragmentToastResId(R.string.onlyAfterAgree)
                return@setOnDebouncedClickListener
            }

            // On success the host activity closes; on failure only a toast is shown and the form
            // is kept.
            val callbacks = CallbackPair<ResponseResult<AddEvaluationResponseResponse>>()
            callbacks.onSuccess {
                requireActivity().finish()
            }
            callbacks.onError {
                showFragmentToastMessage(resources.getString(R.string.command_service_error))
            }
            // Each valid tap starts a new request and a new observation of the LiveData it
            // returns.
            evaluationViewModel.addEvaluation(
                contractType = contactType,
                name = localName,
                mobileArea = areaCode,
                mobileNumber = mobileNumber,
                propertyName = buildingNumber
            ).observe(this, LambdaObserver(ResultForwarder(callbacks)))
        }

        accountViewModel.savedAccounts.observe(viewLifecycleOwner) { accounts ->
            if (!accounts.isEmpty()) {
                val account = accounts[0]
                // Prefill happens only when the first account has status 0; other statuses leave
                // the fields and selectedAreaCode unchanged.
                if (account.status == 0) {
                    val moshi = Moshi.Builder().build()
                    val jsonAdapter = moshi.adapter(UserInfoResponse::class.java)
                    // Bad JSON gives null, and then mobileArea.toString() passes the text "null"
                    // on to the area lookups.
                    val userInfo = try {
                        jsonAdapter.fromJson(account.info)
                    } catch (e: Exception) {
                        null
                    }
                    bindingView.inputTwo.setText(userInfo?.name)
                    bindingView.label2.text = areaLabel(userInfo?.mobileArea.toString())
                    selectedAreaCode = bindingView.label2.text.toString()
                    updateMobileMaxLength(userInfo?.mobileArea.toString().areaCodeName(bindingView.phone.context))
                    // Must come after updateMobileMaxLength, which clears the phone field, or the
                    // prefilled number would be wiped.
                    bindingView.phone.setText(userInfo?.mobileNumber)
                }
            } else {
                // With no saved accounts, the first list label becomes the default area and sets
                // the length cap.
                bindingView.label2.text = areaCodeList.first()
                selectedAreaCode = areaCodeList.first()
                updateMobileMaxLength(selectedAreaCode)
            }
        }

        bindingView.checkBox.setOnCheckedChangeListener { _, isChecked ->
            bindingView.submit.isEnabled = isChecked
        }
    }

    /**
     * Clears the number typed so far and replaces all input filters with one LengthFilter; the !!
     * throws when the fragment is detached.
     */
    private fun updateMobileMaxLength(areaLabel: String) {
        mobileMaxLength = activity?.let { areaLabel.areaCodeMaxLength(it) }!!
        bindingView.phone.text = null
        bindingView.phone.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(mobileMaxLength))
    }

    /**
     * Puts a coloured asterisk in front of the resource text to mark a required field.
     */
    private fun buildRequiredLabel(textResId: Int): SpannableStringBuilder {
        return SpannableStringBuilder().apply {
            append(
                "*",
                ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.red_545)),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            append(resources.getString(textResId))
        }
    }

}
