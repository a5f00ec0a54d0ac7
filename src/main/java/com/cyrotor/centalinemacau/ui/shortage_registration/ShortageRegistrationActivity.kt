/*
 * Drives a registration form: required labels get a red asterisk, and an area-code popup sets the
 * exact length the phone field must have. The region spinner is filled from the view model's
 * region list, and two ranges of the agreement text become links that open WebActivity. Listeners
 * store choices in fields (code, maxUnitLength, selectedRegion, contactType), and the submit
 * handler reads them. applyAreaCode runs in onCreate before the user can submit, so the length
 * check always has a value from an area code.
 */
package com.cyrotor.centalinemacau.ui.shortage_registration

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import app.binding.FormScreenBinding
import app.util.CallbackPair
import app.util.LambdaObserver
import app.util.ResultForwarder
import app.util.areaCodeMaxLength
import app.util.setOnDebouncedClickListener
import app.util.showActivityToastMessage
import app.util.showActivityToastResId
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.ResponseListResult
import com.cyrotor.centalinemacau.data.response.RegionResponse
import com.cyrotor.centalinemacau.ui.web.WebActivity
import app.popup.AreaCodePopupWindow

class ShortageRegistrationActivity : Hilt_ShortageRegistrationActivity<FormScreenBinding>() {

    private val viewModel: ShortageRegistrationViewModel by viewModels()

    /**
     * Loaded on first use. Entries are matched as substrings of the popup's chosen text, and the
     * first entry is the default code.
     */
    private val areaCodeList by lazy {
        resources.getStringArray(R.array.area_codes)
    }
    private lateinit var areaCodePopupWindow: AreaCodePopupWindow
    private lateinit var code: String
    /**
     * The exact digit count the phone input must have. applyAreaCode replaces the initial value
     * before the form can be submitted.
     */
    private var maxUnitLength = 11

    private lateinit var spinnerAdapter: ArrayAdapter<String>
    private val regionNames = mutableListOf<String>()
    /**
     * Stays null until the spinner reports a selection, which can only happen after loadRegions
     * sets an adapter. Submitting before regions load therefore fails the required-field check.
     */
    private var selectedRegion: String? = null

    /**
     * Holds the phone label by default. The radio-group listener switches it to the other literal
     * when any button other than contactPhone is checked.
     */
    private var contactType = "電話"

    override fun inflate(): FormScreenBinding {
        return FormScreenBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        with(binding) {
            countryLabel.text = buildRequiredLabel(R.string.country)
            maleLabel.text = buildRequiredLabel(R.string.line_id)
            spinnerLabel.text = buildRequiredLabel(R.string.area)
            genderLabel.text = buildRequiredLabel(R.string.contact_method)

            // The callback receives the chosen popup text and applies every area code it contains.
            // Each match clears the phone input and resets its length limit.
            areaCodePopupWindow = AreaCodePopupWindow(this@ShortageRegistrationActivity) {
                for (areaCode in areaCodeList) {
                    if (it.contains(areaCode)) {
                        nameLabel.text = areaCode
                        this@ShortageRegistrationActivity.code = areaCode
                        applyAreaCode(this@ShortageRegistrationActivity.code)
                    }
                }
            }.apply {
                isOutsideTouchable = true
            }

            // Tapping the label toggles the popup rather than opening it again.
            nameLabel.setOnDebouncedClickListener { view ->
                if (areaCodePopupWindow.isShowing) {
                    areaCodePopupWindow.dismiss()
                } else {
                    areaCodePopupWindow.showAsDropDown(view)
                }
            }

            // Sets the default code so maxUnitLength and the input filter are valid before the
            // popup is ever opened.
            nameLabel.text = areaCodeList.first()
            code = areaCodeList.first()
            applyAreaCode(code)

            countrySpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    selectedRegion = parent?.getItemAtPosition(position).toString()
                }
                override fun onNothingSelected(parent: AdapterView<*>?) {
                    // No-op
                }
            }

            with(checkBoxLabel) {
                // Needed for taps on a ClickableSpan to reach its onClick. Without it the ranges
                // would only appear colored.
                movementMethod = LinkMovementMethod.getInstance()

                // The link ranges below are fixed character offsets into this string resource, so
                // changing or translating agree_rule needs new offsets.
                val linkSpannable = SpannableStringBuilder(resources.getString(R.string.agree_rule))

                // Privacy
                val privacyStart = 9
                // The end is exclusive, so 9 to 15 covers the six characters at indices 9 through
                // 14.
                val privacyEnd = 15

                linkSpannable.setSpan(
                    object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            val context: Context = this@ShortageRegistrationActivity
                            val bundle = bundleOf(
                                "WEB_URL" to "https://portal.example/app/yszc.htm",
                                "WEB_TITLE" to resources.getString(R.string.privacy_policy)
                            )
                            val intent = Intent(context, WebActivity::class.java)
                            intent.putExtras(bundle)
                            context.startActivity(intent)
                        }
                    },
                    privacyStart,
                    privacyEnd,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                // Paints the link range in the same red used for the required-field asterisks.
                linkSpannable.setSpan(
                    ForegroundColorSpan(resources.getColor(R.color.red_light_c)),
                    privacyStart,
                    privacyEnd,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                // Term
                val termStart = 16
                val termEnd = 22

                linkSpannable.setSpan(
                    object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            val context: Context = this@ShortageRegistrationActivity
                            // Unlike the privacy link, this link passes no WEB_TITLE extra.
                            val bundle = bundleOf("WEB_URL" to "https://portal.example/Other/AppOther?type=Other_Terms")
                            val intent = Intent(context, WebActivity::class.java)
                            intent.putExtras(bundle)
                            context.startActivity(intent)
                        }
                    },
                    termStart,
                    termEnd,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                linkSpannable.setSpan(
                    ForegroundColorSpan(resources.getColor(R.color.red_light_c)),
                    termStart,
                    termEnd,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                text = linkSpannable
            }

            genderGroup.setOnCheckedChangeListener { _, checkedId ->
                contactType = if (checkedId == R.id.contactPhone)
                    "電話"
                else
                    "WhatApp"
            }

            // Checks run in order and stop at the first failure with a toast: city input shorter
            // than 5 characters, phone length not equal to maxUnitLength, an empty name or number
            // or no region, then an unchecked agreement box. Example: with a code whose max length
            // is 8, a 7-digit number is rejected as invalid before the required-field check runs.
            submitButton.setOnDebouncedClickListener {
                val name = countryInput.text.toString()
                val number = stateInput.text.toString()
                if(cityInput.text.toString().length < 5) {this@ShortageRegistrationActivity.showActivityToastMessage(resources.getString(R.string.error_email))
                    return@setOnDebouncedClickListener
                }

                if (number.length != maxUnitLength) {
                    this@ShortageRegistrationActivity.showActivityToastResId(R.string.error_invalid_contact_number)
                    return@setOnDebouncedClickListener
                }

                if (name.isEmpty() || number.isEmpty() || selectedRegion == null) {
                    this@ShortageRegistrationActivity.showActivityToastResId(R.string.error_fill_required_fields)
                    return@setOnDebouncedClickListener
                }

                if (!agreeCheckBox.isChecked) {
                    this@ShortageRegistrationActivity.showActivityToastResId(R.string.error_agree_rules)
                    return@setOnDebouncedClickListener
                }
            }
            loadRegions()
        }
    }

    /**
     * Looks up the code's allowed length and clears the phone input. A new LengthFilter only
     * limits later typing, so digits kept from a longer code could otherwise exceed the new limit.
     */
    private fun applyAreaCode(areaCode: String) {
        maxUnitLength = areaCode.areaCodeMaxLength(this@ShortageRegistrationActivity)!!

        binding.stateInput.text = null
        binding.stateInput.filters = arrayOf(InputFilter.LengthFilter(maxUnitLength))
    }

    /**
     * Builds "*" followed by the label. The color span ends where the label is appended, so only
     * the asterisk is red.
     */
    private fun buildRequiredLabel(labelRes: Int): SpannableStringBuilder {
        return SpannableStringBuilder().apply {
            append(
                "*",
                ForegroundColorSpan(ContextCompat.getColor(this@ShortageRegistrationActivity, R.color.red_light_c)),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            append(resources.getString(labelRes))
        }
    }

    /**
     * Observes the region list with this activity as lifecycle owner. On a successful response
     * that has data, names are appended to regionNames and a new adapter is set, which lets the
     * spinner report a selection. A failed response or missing data leaves the spinner without an
     * adapter.
     */
    private fun loadRegions() {
        val callbacks = CallbackPair<ResponseListResult<RegionResponse>>()
        callbacks.onSuccess { response ->
            if (response.success && response.data != null) {
                response.data!!.forEach { regionNames.add(it.name) }
                spinnerAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, regionNames)
                spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                binding.countrySpinner.adapter = spinnerAdapter
            }
        }
        viewModel.regionList
            .observe(this, LambdaObserver(ResultForwarder(callbacks)))
    }

}
