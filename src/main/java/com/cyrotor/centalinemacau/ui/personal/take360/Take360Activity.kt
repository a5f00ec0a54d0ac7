/*
 * Collects a request to book a 360 shoot: the user picks an area code, enters contact details, an
 * estate name and a viewing time, accepts the terms, and submits through Take360ViewModel. The
 * area code is stored as its display name in `areaCode` and sets `maxLength`, which caps the phone
 * field through an input filter and is also the exact length required at submit. The saved-account
 * observer fills the form from the first stored account, or falls back to the first list entry,
 * and the popup can replace the code later. Submit checks the fields in a fixed order, then
 * observes the returned LiveData and either finishes or shows an error. Page timing is reported in
 * onResume and onPause.
 */
package com.cyrotor.centalinemacau.ui.personal.take360

import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.baidu.mobstat.StatService
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.response.Take360Response
import com.cyrotor.centalinemacau.data.response.UserInfoResponse
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.login.AccountViewModel
import com.cyrotor.centalinemacau.ui.estate360.Estate360ListActivity
import com.cyrotor.centalinemacau.ui.web.WebActivity
import com.cyrotor.centalinemacau.widgets.CalendarAndDateDialogFragment
import com.squareup.moshi.Moshi
import app.binding.FilterFormBinding
import app.popup.AreaCodePopupWindow
import app.util.CallbackPair
import app.util.LambdaObserver
import app.util.ResultForwarder
import app.util.areaCodeFromName
import app.util.areaCodeMaxLength
import app.util.areaCodeName
import app.util.matchesAreaCode
import app.util.setOnDebouncedClickListener
import app.util.setupToolbar
import app.util.showActivityToastMessage
import app.util.showActivityToastResId

class Take360Activity : Hilt_Take360Activity<FilterFormBinding>() {
    /**
     * Supplies the view binding that the base class exposes as `binding`, which every view access
     * below goes through.
     */
    override fun inflate(): FilterFormBinding {
        return FilterFormBinding.inflate(layoutInflater)
    }

    /**
     * Assigned in onCreate before any of the click listeners shown can reach it.
     */
    private lateinit var areaCodePopupWindow: AreaCodePopupWindow
    /**
     * Lazy, so the resource is read only when first needed in onResume; the same name goes to both
     * page start and page end, so the pair matches.
     */
    private val pageName by lazy {
        resources.getString(R.string.take360_page_name)
    }
    /**
     * Entries are display names; `areaCode` stores one of them, and areaCodeFromName turns it into
     * the key sent with the booking.
     */
    private val areaCodeList by lazy {
        resources.getStringArray(
            R.array.area_code
        )
    }
    /**
     * Empty until the account observer or the popup sets it; while it is empty, areaCodeKey
     * returns an empty key.
     */
    private var areaCode = ""
    /**
     * This is an exact required length, not only a cap: if a code's max length is 8, a 7-digit
     * number fails the length check on submit.
     */
    private var maxLength: Int = 11

    // Resets the phone input and limits its length to the selected area code
    private fun applyAreaCode(areaCode: String?) {
        maxLength = areaCode?.areaCodeMaxLength(this)!!
        // Because the field is cleared here, a number must be set after this call, as the
        // saved-account path does, or it is wiped.
        binding.phone.setText(null)
        binding.phone.filters = arrayOf(InputFilter.LengthFilter(maxLength))
    }

    private fun areaCodeNameOf(code: String) = code.areaCodeName(this)!!

    /**
     * The star's span includes its start and excludes its end, so the label text appended after it
     * keeps the default colour and only the star is tinted.
     */
    private fun buildRequiredLabel(textResId: Int): SpannableStringBuilder {
        val ssb = SpannableStringBuilder()
        ssb.append(
            "*",
            ForegroundColorSpan(ContextCompat.getColor(this@Take360Activity, R.color.theme_app)),
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        ssb.append(resources.getString(textResId))
        return ssb
    }

    private fun areaCodeKey() =
        if (areaCode.isEmpty()) "" else areaCode.areaCodeFromName(this)!!

    private val accountViewModel by viewModels<AccountViewModel> { defaultViewModelProviderFactory }
    private val take360ViewModel by viewModels<Take360ViewModel> { defaultViewModelProviderFactory }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        // The callback checks every list entry against the chosen text; if several entries are
        // contained in it, each match is applied in turn and the last one in list order stays.
        areaCodePopupWindow = AreaCodePopupWindow(this) {
            areaCodeList.forEach { itemString ->
                if (it.contains(itemString)) {
                    binding.subtitleView.text = itemString
                    areaCode = itemString
                    applyAreaCode(areaCode)
                }
            }
        }
        areaCodePopupWindow.isOutsideTouchable = true
        // Shared by the radio listener and the submit handler; its first value matches the first
        // option, so it is correct before any radio change.
        var contactMethod = "電話"
        binding.subtitleView.setOnDebouncedClickListener {
            if (areaCodePopupWindow.isShowing)
                areaCodePopupWindow.dismiss()
            else {
                areaCodePopupWindow.showAsDropDown(it)
            }
        }
        binding.lookStyle.setOnDebouncedClickListener {
            startActivity(Intent(this,Estate360ListActivity::class.java))
        }

        binding.phoneHint.text = buildRequiredLabel(R.string.phone_estate360)
        binding.optionFirstLabel.text = buildRequiredLabel(R.string.take360_phone_option_label)
        binding.nameLabel.text = buildRequiredLabel(R.string.name_other)
        binding.noteText.text = buildRequiredLabel(R.string.take_estate_360_avariable_duration)

        binding.titleView.apply {
            // Without this movement method the ClickableSpans below would be drawn but would never
            // receive taps.
            movementMethod = LinkMovementMethod.getInstance()
            val ssb = SpannableStringBuilder(resources.getString(R.string.take_estate_360_consent))
            // Offsets index into the resolved consent string with the end excluded, so 9..15
            // covers six characters; a string shorter than the end offset makes setSpan throw
            // IndexOutOfBoundsException, and every translation must put the link text at the same
            // positions.
            ssb.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val bundle = bundleOf(
                        "WEB_URL" to "https://mo.housing-portal.example/app/yszc.htm",
                        "WEB_TITLE" to resources.getString(R.string.take360_estate_intro)
                    )
                    val intent = Intent(this@Take360Activity, WebActivity::class.java)
                    intent.putExtras(bundle)
                    this@Take360Activity.startActivity(intent)
                }
            }, 9, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // Colours exactly the same range as the clickable span above so the link looks
            // tappable; the two ranges must change together.
            ssb.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        this@Take360Activity,
                        R.color.theme_app
                    )
                ), 9, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // This second link passes only a URL, so WebActivity gets no WEB_TITLE extra here.
            ssb.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val bundle = bundleOf(
                        "WEB_URL" to "https://mo.housing-portal.example/Other/AppOther?type=Other_Terms"
                    )
                    val intent = Intent(this@Take360Activity, WebActivity::class.java)
                    intent.putExtras(bundle)
                    this@Take360Activity.startActivity(intent)
                }
            }, 16, 22, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            ssb.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        this@Take360Activity,
                        R.color.theme_app
                    )
                ), 16, 22, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            text = ssb
        }
        binding.optionGroup.setOnCheckedChangeListener { group, checkedId ->
            contactMethod = when (checkedId) {
                R.id.optionFirst -> {
                    "電話"
                }
                else -> {
                    "WhatApp"
                }
            }
        }
        binding.timeOfAppointment.setOnDebouncedClickListener {
            // The picked value is written straight into the view, and submit reads it back from
            // there as viewingTime.
            CalendarAndDateDialogFragment {
                binding.timeOfAppointment.text = it
            }.show(supportFragmentManager, "")
        }
        binding.submit.setOnDebouncedClickListener {
            // Values are read at click time, so the latest edits are what gets checked.
            val name = binding.inputPhone.text.toString()
            val phoneNumber = binding.phone.text.toString()
            val estateName = binding.inputName.text.toString()
            val viewingTime = binding.timeOfAppointment.text.toString()

            // Checks run in this order, and the first failure shows its toast and stops; for
            // example, a four-character estate name is reported before any phone problem.
            if (estateName.length < 5) {
                showActivityToastMessage(resources.getString(R.string.estate_name_too_short))
                return@setOnDebouncedClickListener
            }
            if (phoneNumber.length != maxLength) {
                showActivityToastResId(R.string.invalid_phone_no)
                return@setOnDebouncedClickListener
            }

            // Compares the digits against the key form of the chosen area code, separately from
            // the length check above.
            if (!phoneNumber.matchesAreaCode(areaCode.areaCodeFromName(this))) {
                showActivityToastResId(R.string.invalid_phone_no)
                return@setOnDebouncedClickListener
            }
            // The terms box is checked last, only after all fields are filled.
            if (name.isNotEmpty() && phoneNumber.isNotEmpty() && viewingTime.isNotEmpty()) {
                if (!binding.checkBox.isChecked) {
                    showActivityToastResId(R.string.agree_terms_first)
                } else {
                    // areaCodeKey turns the stored display name into its key for the request.
                    val liveData =
                        take360ViewModel.addBookVideo(contactMethod, name, areaCodeKey(), phoneNumber, estateName, viewingTime)
                    val callbacks = CallbackPair<ResponseResult<Take360Response>>().apply {
                        setContentListener {
                            // A refused booking keeps the form, so the input can be sent again.
                            if (it.success) {
                                showActivityToastMessage(it.data?.value.toString())
                                finish()
                            } else {
                                showActivityToastMessage(resources.getString(R.string.command_service_error))
                            }
                        }
                        // The error path shows the same toast as a refused booking and also leaves
                        // the form open.
                        setErrorListener {
                            showActivityToastMessage(resources.getString(R.string.command_service_error))
                        }
                    }
                    // With the activity as owner, delivery stops once the activity is destroyed,
                    // including after finish() on success.
                    liveData.observe(this, LambdaObserver(ResultForwarder(callbacks)))
                }
            } else {
                showActivityToastResId(R.string.empty_pls_fill)
            }
        }
        //监听账户里变化

        accountViewModel.savedAccounts.observe(this) {
            // Only the first saved account is used, and only when its status is 0; an empty list
            // selects the first area code instead.
            if (it.isNotEmpty()) {
                val date = it[0]
                if (date.status == 0) {
                    val value = date.info
                    val userObjectAdapter = Moshi.Builder().build().adapter(UserInfoResponse::class.java)
                    val userInfo = try {
                        // A parse failure is caught and gives null rather than ending the observer
                        // with an exception.
                        userObjectAdapter.fromJson(value)
                    } catch (e: Exception) {
                        null
                    }
                    binding.inputPhone.setText(userInfo?.name)
                    binding.subtitleView.text = areaCodeNameOf(userInfo?.mobileArea.toString())
                    // `areaCode` must hold the display name, so it is copied from the view after
                    // the stored key has been turned into a name.
                    areaCode = binding.subtitleView.text.toString()
                    applyAreaCode(userInfo?.mobileArea.toString().areaCodeName(binding.phone.context))
                    // Set after applyAreaCode, because that call clears the phone field.
                    binding.phone.setText(userInfo?.mobileNumber)
                }
            } else {
                binding.subtitleView.text = areaCodeList.first()
                areaCode = areaCodeList.first()
                applyAreaCode(areaCode)
            }
        }
        // Submitting is only possible once the terms are accepted
        binding.checkBox.setOnCheckedChangeListener { _, isChecked ->
            binding.submit.isEnabled = isChecked
        }
    }

    override fun onPause() {
        super.onPause()
        // Ends the page timing begun in onResume under the same page name.
        StatService.onPageEnd(this, pageName)
    }

    override fun onResume() {
        super.onResume()
        StatService.onPageStart(this, pageName)
    }
}
