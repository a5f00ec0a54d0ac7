/*
 * Collects a request to sell a property online: a name, a contact method, a phone number with area
 * code, a unit address and a note. The request is checked here and sent through the shared
 * SaleOrFindHouseViewModel. The area-code popup and the saved-account observer both set
 * phonePrefix and the phone length filter, and the submit handler checks input against both. On
 * success the response value is shown as a toast and the activity finishes. Separately, the region
 * list is fetched when the view opens and cached as JSON in KvStore.
 */
package com.cyrotor.centalinemacau.ui.saleOrfindhouse

import android.annotation.SuppressLint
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
import android.widget.CompoundButton
import android.widget.RadioGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.response.UserInfoResponse
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.login.AccountViewModel
import com.cyrotor.centalinemacau.ui.web.WebActivity
import com.squareup.moshi.Moshi
import dagger.hilt.android.AndroidEntryPoint
import app.binding.NestedFormBinding
import com.squareup.moshi.Types
import app.popup.AreaCodePopupWindow
import app.util.KvStore
import app.util.areaCodeFromName
import app.util.areaCodeMaxLength
import app.util.areaCodeName
import app.util.matchesAreaCode
import app.util.observeResult
import app.util.setOnDebouncedClickListener
import app.util.showFragmentToastMessage
import app.util.showFragmentToastResId

@AndroidEntryPoint
class SaleOnLinePlayFragment : Hilt_SaleOnLinePlayFragment<NestedFormBinding>() {
    /**
     * Area display names from resources; the first entry is the default when no account with
     * status 0 is saved.
     */
    private val areaCodeList by lazy { resources.getStringArray(R.array.area_codes) }
    private val accountViewModel by activityViewModels<AccountViewModel>()
    private val saleOrFindHouseViewModel by activityViewModels<SaleOrFindHouseViewModel>()

    /**
     * Display name last picked in the popup or set by default; the logged-in path does not assign
     * it.
     */
    private var selectedAreaCode = ""
    /**
     * Used both as the input's length cap and as the exact length required on submit; 11 holds
     * only until updatePhoneLengthFilter first runs.
     */
    private var phoneMaxLength = 11
    /**
     * Sent to the server as-is and also mapped to the "1"/"0" radio flag on submit.
     */
    private var contactType = "電話"
    /**
     * Prepended to the typed number when submitting, with no separator, and passed to
     * matchesAreaCode when validating.
     */
    private var phonePrefix = ""

    /**
     * Assigned at the start of onViewCreated, before the click listener that reads it is
     * registered.
     */
    private lateinit var areaCodePopupWindow: AreaCodePopupWindow

    override fun inflate(inflater: LayoutInflater, container: ViewGroup?): NestedFormBinding {
        // Inflates with the fragment's own layoutInflater and no container, so the passed
        // parameters are ignored.
        return NestedFormBinding.inflate(layoutInflater)
    }

    @SuppressLint("SuspiciousIndentation")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = bindingView

        // The callback gets the chosen text, and every area name contained in it is applied in
        // list order, so if several names match, the last one wins.
        areaCodePopupWindow = AreaCodePopupWindow(requireActivity()) {
            areaCodeList.forEach { item ->
                if (it.contains(item)) {
                    b.subtitleText.text = item
                    phonePrefix = item.areaCodeFromName(requireActivity())
                    selectedAreaCode = item
                    // This also clears the phone field, so a number typed for the previous area is
                    // discarded.
                    updatePhoneLengthFilter(selectedAreaCode)
                }
            }
        }.apply {
            isOutsideTouchable = true
        }

        // Tapping the area label toggles the dropdown, anchored under the label.
        b.subtitleText.setOnDebouncedClickListener {
            if (areaCodePopupWindow.isShowing) {
                areaCodePopupWindow.dismiss()
            } else {
                areaCodePopupWindow.showAsDropDown(it)
            }
        }

        // Required fields get a coloured asterisk in front of their label.
        b.inputTwoLabel.text = buildRequiredLabel(R.string.sellername)
        b.optionOneLabel.text = buildRequiredLabel(R.string.preferredcontactmethod)
        b.inputOneLabel.text = buildRequiredLabel(R.string.unitaddressa)

        b.captionText.apply {
            // Without LinkMovementMethod the ClickableSpans below would draw but never receive
            // taps.
            movementMethod = LinkMovementMethod.getInstance()
            val fullText = resources.getString(R.string.caption1)
            val spannableString = SpannableStringBuilder(fullText)

            // 設置第一個點擊事件
            spannableString.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // The first link opens WebActivity with a disclaimer URL and a title,
                        // passed as WEB_URL and WEB_TITLE extras.
                        val bundle: Bundle = bundleOf(
                            "WEB_URL" to "https://www.realestate.example/Other/AppOther?type=Other_Disclaimer",
                            "WEB_TITLE" to resources.getString(R.string.appPrivacy2) // 傳入標題
                        )
                        // 跳轉到 WebActivity
                        val intent = Intent(requireContext(), WebActivity::class.java).apply {
                            putExtras(bundle)
                        }
                        startActivity(intent)
                    }
                },
                9,
                15,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // 設置第一個點擊文字顏色
            val firstTextColor = ContextCompat.getColor(requireContext(), R.color.Primary_60)
            // The link ranges are fixed character offsets into caption1: [9,15) and [16,22).
            // Editing the string's wording moves the links, and a caption shorter than 22
            // characters makes setSpan throw IndexOutOfBoundsException.
            spannableString.setSpan(
                ForegroundColorSpan(firstTextColor),
                9,
                15,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // 設置第二個點擊事件
            spannableString.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // The second link passes only WEB_URL and no WEB_TITLE.
                        val bundle: Bundle = bundleOf(
                            "WEB_URL" to "https://www.realestate.example/Other/AppOther?type=Other_Terms"
                        )
                        // 跳轉到 WebActivity
                        val intent = Intent(requireContext(), WebActivity::class.java).apply {
                            putExtras(bundle)
                        }
                        startActivity(intent)
                    }
                },
                16,
                22,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // 設置第二個點擊文字顏色
            val secondTextColor = ContextCompat.getColor(requireActivity(), R.color.Primary_60)
            spannableString.setSpan(
                ForegroundColorSpan(secondTextColor),
                16,
                22,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            text = spannableString
        }

        // Radio selection updates contactType, which is read only at submit time.
        b.optionGroup.setOnCheckedChangeListener(::onContactTypeChanged)
        // Checks run in order: name not empty, phone length equal to phoneMaxLength, phone
        // matching the prefix, unit at least 5 characters, agreement checked. The first failure
        // shows a toast and stops. For example, with a limit of 8, a 7-digit number fails at the
        // length check before the prefix check runs.
        b.submitButton.setOnDebouncedClickListener {

            val inputTwo = b.inputTwo.text.toString() //姓名
            val inputPhone = b.inputThree.text.toString() //電話
            val inputOne = b.inputOne.text.toString() // 單位
            val inputThree = b.inputFour.text.toString() // 備註

            if (inputTwo.isEmpty()) {
                showFragmentToastResId(
                    R.string.enteryourname
                )
                return@setOnDebouncedClickListener
            }
            if (inputPhone.length != phoneMaxLength) {
                showFragmentToastResId(
                    R.string.pleaseEnterValidMobilePhoneno
                )
                return@setOnDebouncedClickListener
            }

            if (!inputPhone.matchesAreaCode(
                    phonePrefix
                )
            ) {
                showFragmentToastResId(
                    R.string.pleaseEnterValidMobilePhoneno
                )
                return@setOnDebouncedClickListener
            }

            if (inputOne.length < 5) {
                showFragmentToastMessage(
                    resources.getString(R.string.apply_house_Unit_input_tip)
                )
                return@setOnDebouncedClickListener
            }

            // The button is already disabled while the box is unchecked, so this is a second check
            // of the same rule.
            if (!b.checkBox.isChecked) {
                showFragmentToastResId(
                    R.string.beforerequestcheck2
                )
                return@setOnDebouncedClickListener
            }


            // Any contact type other than the phone label is sent as "0".
            val radio = if (contactType == "電話") "1" else "0"

            // Arguments are contact type, name, radio flag, full phone (prefix plus number), unit
            // and note.
            saleOrFindHouseViewModel.addSaveOnLinePlay(
                contactType,
                inputTwo,
                radio,
                phonePrefix + inputPhone,
                inputOne,
                inputThree
            ).observeResult(this) {
                contentListener {
                    //呼叫彈窗
                    val responseData = it.data
                    // If data or value is null, toString() makes the toast show the text "null".
                    val value = responseData?.value
                    showFragmentToastMessage(
                        value.toString()
                    )
                    // The activity finishes after a successful response, whatever the value.
                    requireActivity().finish()
                }
                errorListener {
                    showFragmentToastMessage(
                        requireActivity().resources.getString(R.string.command_service_error)
                    )
                }
            }
        }

        // 從已登入帳號帶入預設值
        accountViewModel.savedAccounts.observe(viewLifecycleOwner) { accounts ->
            if (accounts.isNotEmpty() && accounts[0].status == 0) {
                // Only the first saved account is used, and only when its status is 0. If info
                // fails to parse, userInfo becomes null instead of throwing.
                val userInfoAdapter = Moshi.Builder().build().adapter(UserInfoResponse::class.java)
                val userInfo = try { userInfoAdapter.fromJson(accounts[0].info) } catch (e: Exception) { null }
                b.inputTwo.setText(userInfo?.name)   // 帶入姓名
                b.subtitleText.text = getAreaDisplayName(userInfo?.mobileArea.toString())
                phonePrefix = getAreaDisplayName(userInfo?.mobileArea.toString()).areaCodeFromName(
                    requireActivity()
                )
                // updatePhoneLengthFilter clears the phone field, so it has to run before the
                // saved number is filled in on the next line.
                updatePhoneLengthFilter(userInfo?.mobileArea.toString().areaCodeName(b.inputThree.context))
                b.inputThree.setText(userInfo?.mobileNumber)
            } else {
                // Without a usable account, the first area in the list is applied as the default.
                b.subtitleText.text = areaCodeList.first()
                selectedAreaCode = areaCodeList.first()
                updatePhoneLengthFilter(selectedAreaCode)
                phonePrefix = areaCodeList.first().areaCodeFromName(
                    requireActivity()
                )
            }
        }

        // 同意條款勾選 → 控制按鈕啟用狀態
        b.checkBox.setOnCheckedChangeListener(::onAgreeChecked)

        // Runs once per view creation, independent of the form.
        loadRegionList()
    }

    private fun onContactTypeChanged(radioGroup: RadioGroup, checkedId: Int) {
        // Any checked id other than contactPhone selects the second contact type.
        contactType = if (checkedId == R.id.contactPhone) "電話" else "WhatApp"
    }

    private fun onAgreeChecked(buttonView: CompoundButton, isChecked: Boolean) {
        // Submit is enabled only while the agreement box is checked.
        bindingView.submitButton.isEnabled = isChecked
    }

    private fun updatePhoneLengthFilter(area: String) {
        // The limit comes from the area's display name; the !! throws if the fragment is not
        // attached to an activity.
        phoneMaxLength = activity?.let { area.areaCodeMaxLength(it) }!!
        // Clearing first keeps text that was valid under the old limit from staying in the field
        // once the new filter is set.
        bindingView.inputThree.text = null
        // This replaces all of the field's existing input filters with this single length filter.
        bindingView.inputThree.filters = arrayOf(InputFilter.LengthFilter(phoneMaxLength))
    }

    private fun getAreaDisplayName(area: String): String {
        // Maps an area value to its display name; it throws through !! if the fragment is
        // detached.
        return activity?.let {
            area.areaCodeName(it)
        }!!
    }

    private fun buildRequiredLabel(id: Int): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        builder.append(
            "*",
            ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.Primary_60)),
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        // The label text is appended after the asterisk span.
        builder.append(getString(id))
        return builder
    }

    // 將 API 回傳的區域名稱列表存入本地 KV store
    private fun loadRegionList() {
        // The cache is written only on a successful response with non-null data. On failure, any
        // previously stored list stays in place.
        saleOrFindHouseViewModel.getRegionList().observeResult(this) {
            contentListener {
                val data = it.data
                if (it.success && data != null) {
                    val regionNames = data.map { region -> region.name }
                    // Stores the region names as a JSON array string under "REGION_LIST",
                    // overwriting the previous value.
                    KvStore.put(
                        "REGION_LIST",
                        Moshi.Builder().build().adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java)).toJson(regionNames)
                    )
                }
            }
        }
    }
}
