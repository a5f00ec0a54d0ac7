/*
 * Runs a property-wanted registration form. When the view is created, it fills the name and phone
 * from the first saved account if that account's status is 0; otherwise it uses the first entry of
 * macau_area_codes as the area. Choosing an area, whether from the account or the popup, sets
 * mobileArea, mobileCountryCode and phoneLength, and applyAreaCodeLength clears the phone field
 * and caps its length. Three labels open pages of a shared menuContainer built by loadRegionMenu,
 * and each page writes the user's pick back into its label. Submit validates fields in a fixed
 * order and passes them to saveShortageRegistration, then finishes the activity on content or
 * shows a toast on error.
 */
package com.cyrotor.centalinemacau.ui.saleOrfindhouse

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
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels

import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.ResponseListResult
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.response.CommonResponse
import com.cyrotor.centalinemacau.data.response.RegionResponse
import com.cyrotor.centalinemacau.data.response.UserInfoResponse
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.login.AccountViewModel
import com.cyrotor.centalinemacau.ui.generic.filter.MenuTypeMultiSelectSimpleFragment
import com.cyrotor.centalinemacau.ui.web.WebActivity

import app.binding.FormBinding
import app.popup.AreaCodePopupWindow
import app.util.CallbackPair
import app.util.KvStore
import app.util.LambdaObserver
import app.util.ResultForwarder
import app.util.areaCodeFromName
import app.util.areaCodeMaxLength
import app.util.areaCodeName
import app.util.matchesAreaCode
import app.util.setOnDebouncedClickListener
import app.util.showFragmentToastMessage
import app.util.showFragmentToastResId

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import menu.MenuAdapter

class FindHouseFragment : Hilt_FindHouseFragment<FormBinding>() {

    /**
     * Created in onViewCreated before labelName's click handler is installed; its callback
     * receives the selected text and matches it against areaCodeList.
     */
    lateinit var areaCodePopupWindow: AreaCodePopupWindow

    /**
     * Running sum of the scrollY values passed to onScrollChanged; the three menu triggers scroll
     * the view by minus this amount before touching the menu.
     */
    var scrollOffset = 0
    /**
     * Required phone length, 11 until applyAreaCodeLength replaces it with the limit for the
     * current area; submit rejects any other length.
     */
    var phoneLength = 11
    internal lateinit var regionMenuController: MenuAdapter

    /**
     * Decides whether the phone field's text is sent as contact_phone (prefixed by
     * mobileCountryCode) or as contact_email.
     */
    var contactType = "電話"

    /**
     * Lazy, so the resource array is read on first use while attached; first() is the default area
     * in both fallback branches.
     */
    val areaCodeList by lazy {
        resources.getStringArray(R.array.macau_area_codes)
    }


    /**
     * Scoped to the host activity, so both view models outlive this fragment's view.
     */
    val saleViewModel: SaleOrFindHouseViewModel by activityViewModels()
    val accountViewModel: AccountViewModel by activityViewModels()

    private fun onScrollChanged(v: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        scrollOffset += scrollY
    }

    /**
     * Filled by loadRegionMenu with 全部 first and then each region name in order; it is cleared
     * before each refill, so repeated loads do not duplicate entries.
     */
    val regionNames = mutableListOf<String>()
    val directionNames = listOf("全部", "东", "南", "西", "北", "东南", "东北", "西南", "西北")

    val roomNames = listOf("全部", "一室", "二室", "三室", "四室", "五室", "五室以上")

    /**
     * Display name of the chosen area, set on the default and popup paths but not from a saved
     * account.
     */
    var areaCode = ""

    /**
     * mobileArea is sent as its own field, while mobileCountryCode is prefixed to the phone and
     * checked by matchesAreaCode. On the default and popup paths, both get the same
     * areaCodeFromName value.
     */
    var mobileArea = ""
    var mobileCountryCode = ""

    private fun onContactTypeChanged(group: RadioGroup?, checkedId: Int) {
        // Any option other than contactPhone counts as the second contact type; submit compares
        // against the literal "電話", so both strings must stay in step.
        contactType = if (checkedId == R.id.contactPhone) "電話" else "WhatApp"
    }

    override fun inflate(inflater: LayoutInflater, container: ViewGroup?): FormBinding =
        FormBinding.inflate(layoutInflater)

    /**
     * Gets the maximum length through areaCodeMaxLength; the !! throws if the fragment has no
     * activity. The text is cleared because LengthFilter does not trim existing text, so callers
     * that prefill a number must set it afterwards.
     */
    fun applyAreaCodeLength(area: String) {
        phoneLength = activity?.let { area.areaCodeMaxLength(it) }!!
        bindingView.phone.setText(null)
        bindingView.phone.filters = arrayOf(InputFilter.LengthFilter(phoneLength))
    }

    // Prefixes the label with a red asterisk marking a required field.
    fun buildRequiredLabel(id: Int): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        // The exclusive end keeps the label appended next out of the red colour; for example, "*"
        // spans 0..1 and the label starts at index 1.
        builder.append(
            "*",
            ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.red_primary)),
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        builder.append(resources.getString(id))
        return builder
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each of the four labels gets the red asterisk prefix from buildRequiredLabel.
        bindingView.labelPrice.text = buildRequiredLabel(R.string.areaCodeMsgString)
        bindingView.labelOption.text = buildRequiredLabel(R.string.hint_preferred_method_of_contact)
        bindingView.labelStatus.text = buildRequiredLabel(R.string.filterRegion)
        bindingView.labelTime.text = buildRequiredLabel(R.string.budget)

        // Runs on every emission of the saved-account list, so the area settings and the phone
        // field are reset each time the list changes.
        accountViewModel.savedAccounts.observe(viewLifecycleOwner) {
            if (it.isNotEmpty()) {
                val account = it[0]

                // Only status 0 reads profile info; any other status takes the same defaults as an
                // empty list.
                if (account.status == 0) {

                    val adapter = Moshi.Builder().build().adapter(UserInfoResponse::class.java)
                    // A parse failure becomes null, which leaves the name null and makes
                    // userInfo?.mobileArea.toString() yield the text "null" before formatting.
                    val userInfo = try {
                        adapter.fromJson(account.info)
                    } catch (e: Exception) {
                        null
                    }
                    bindingView.inputSearch.setText(userInfo?.name)
                    bindingView.labelName.text = formatAreaName(userInfo?.mobileArea.toString())

                    mobileArea = userInfo?.mobileArea.toString()
                    mobileCountryCode = formatAreaName(userInfo?.mobileArea.toString()).areaCodeFromName(
                        requireActivity()
                    )
                    // Must run before the number is set, because applyAreaCodeLength clears the
                    // phone field.
                    applyAreaCodeLength(mobileArea.areaCodeName(bindingView.phone.context))

                    bindingView.phone.setText(userInfo?.mobileNumber)
                } else {
                    // Defaults to the first configured area: its name is shown and stored in
                    // areaCode, and mobileArea and mobileCountryCode both get its code.
                    bindingView.labelName.text = areaCodeList.first()
                    areaCode = areaCodeList.first()

                    mobileArea = areaCodeList.first().areaCodeFromName(requireActivity())
                    applyAreaCodeLength(areaCode)

                    mobileCountryCode = areaCodeList.first().areaCodeFromName(
                        requireActivity()
                    )
                }
            } else {
                // Same defaults as the branch for a non-zero status.
                bindingView.labelName.text = areaCodeList.first()
                areaCode = areaCodeList.first()

                mobileArea = areaCodeList.first().areaCodeFromName(requireActivity())
                applyAreaCodeLength(areaCode)

                mobileCountryCode = areaCodeList.first().areaCodeFromName(
                    requireActivity()
                )
            }
        }

        // Matches by containment, not equality, so if the selected text contains several area
        // names, each is applied in list order and the last match wins.
        areaCodePopupWindow = AreaCodePopupWindow(requireContext()) {
            for (area in areaCodeList) {
                if (it.contains(area)) {
                    bindingView.labelName.text = area

                    areaCode = area
                    applyAreaCodeLength(areaCode)

                    mobileArea = area.areaCodeFromName(requireActivity())

                    mobileCountryCode = area.areaCodeFromName(
                        requireActivity()
                    )
                }
            }
        }
        // Lets a tap outside the popup dismiss it.
        areaCodePopupWindow.isOutsideTouchable = true

        // Toggles the popup, anchored under the label.
        bindingView.labelName.setOnDebouncedClickListener {
            if (areaCodePopupWindow.isShowing) areaCodePopupWindow.dismiss()
            else areaCodePopupWindow.showAsDropDown(it)
        }

        // Each trigger scrolls back by scrollOffset, then calls open() if the menu reports open,
        // or otherwise selects its page: 0 for region, 1 for decoration and 2 for houseType,
        // matching the fragment order in loadRegionMenu.
        bindingView.region.setOnDebouncedClickListener {
            bindingView.inputNote.clearFocus()
            bindingView.rootScrollView.smoothScrollBy(0, -scrollOffset)
            if (bindingView.menuContainer.isOpen()) bindingView.menuContainer.open()
            else bindingView.menuContainer.setCurrentIndex(0)
        }

        bindingView.decoration.setOnDebouncedClickListener {

            bindingView.rootScrollView.smoothScrollBy(0, -scrollOffset)
            if (bindingView.menuContainer.isOpen()) bindingView.menuContainer.open()
            else bindingView.menuContainer.setCurrentIndex(1)

        }

        bindingView.houseType.setOnDebouncedClickListener {

            bindingView.rootScrollView.smoothScrollBy(0, -scrollOffset)
            if (bindingView.menuContainer.isOpen()) bindingView.menuContainer.open()
            else bindingView.menuContainer.setCurrentIndex(2)

        }

        bindingView.labelTitle.apply {
            // LinkMovementMethod is what routes taps on this text to the ClickableSpans set below.
            movementMethod = LinkMovementMethod.getInstance()
            val title = resources.getString(R.string.title_sale_list)
            val span = SpannableStringBuilder(title)
            // Offsets 9..15 and 16..22 are fixed character positions in title_sale_list. setSpan
            // throws IndexOutOfBoundsException if the string is shorter than 22 characters, and
            // reworded text moves the links onto other characters.
            span.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // WebActivity gets the page through the WEB_URL and WEB_TITLE extras.
                    val bundle = bundleOf(
                        "WEB_URL" to "https://www.property.example/Other/AppOther?type=Other_Disclaimer",
                        "WEB_TITLE" to resources.getString(R.string.disclaimer)
                    )
                    val intent = Intent(requireContext(), WebActivity::class.java)
                    intent.putExtras(bundle)
                    startActivity(intent)
                }
            }, 9, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            span.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.red_primary)),
                9, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            span.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // This link passes only WEB_URL, with no WEB_TITLE extra.
                    val bundle = bundleOf(
                        "WEB_URL" to "https://www.property.example/Other/AppOther?type=Other_Terms"
                    )
                    val intent = Intent(requireContext(), WebActivity::class.java)
                    intent.putExtras(bundle)
                    startActivity(intent)
                }
            }, 16, 22, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            span.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(requireActivity(), R.color.red_primary)),
                16, 22, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            text = span
        }

        bindingView.optionGroup.setOnCheckedChangeListener(this::onContactTypeChanged)

        // Each of these inputs, on gaining focus, calls open() on the menu when the menu reports
        // open.
        bindingView.inputNote.setOnFocusChangeListener(this::onNameFocusChanged)

        bindingView.inputRemark.setOnFocusChangeListener(
            this::onEmailFocusChanged
        )

        bindingView.inputAddress.setOnFocusChangeListener(
            this::onAddressFocusChanged
        )

        bindingView.inputPhone.setOnFocusChangeListener(this::onCodeFocusChanged)

        bindingView.inputArea.setOnFocusChangeListener(
            this::onPriceFocusChanged
        )

        bindingView.inputName.setOnFocusChangeListener(
            this::onUnitFocusChanged
        )

        bindingView.submit.setOnDebouncedClickListener {
            val input_search = bindingView.inputSearch.text.toString()

            var mobile_area = mobileArea
            var contact_phone = ""
            var contact_email = ""
            // Exact match against the literal set by onContactTypeChanged; the phone field's text
            // fills either contact_phone or contact_email, never both.
            if (contactType == "電話") {
                contact_phone = bindingView.phone.text.toString()
            } else {
                contact_email = bindingView.phone.text.toString()
            }

            val input_note = bindingView.inputNote.text.toString()
            val input_remark = bindingView.inputRemark.text.toString()
            val label_floor = bindingView.region.text.toString()
            val input_address = bindingView.inputAddress.text.toString()
            val label_submit = bindingView.decoration.text.toString()
            val input_area = bindingView.inputArea.text.toString()
            val label_top = bindingView.houseType.text.toString()
            val input_name = bindingView.inputName.text.toString()
            val input_phone = bindingView.inputPhone.text.toString()

            // Checks run in this order and stop at the first failure with a toast. Only
            // inputSearch, region, inputRemark, the phone and the checkbox are validated; the
            // other fields may be empty.
            if (input_search.isEmpty()) {
                this@FindHouseFragment.showFragmentToastResId(R.string.validation_building_name)
                return@setOnDebouncedClickListener
            }

            if (label_floor.isEmpty()) {
                this@FindHouseFragment.showFragmentToastResId(R.string.hint_filter_region)
                return@setOnDebouncedClickListener
            }

            // For example, a 4-character remark is rejected and a 5-character one passes.
            if (input_remark.length < 5) {
                this@FindHouseFragment.showFragmentToastMessage(getString(R.string.validation_remark))
                return@setOnDebouncedClickListener
            }

            // Compares against phoneLength from applyAreaCodeLength; with the default of 11, a
            // 10-digit number fails here.
            if (bindingView.phone.text.toString().length != this.phoneLength) {
                this@FindHouseFragment.showFragmentToastResId(R.string.validation_phone_length)
                return@setOnDebouncedClickListener
            }

            // A number of the right length but the wrong pattern for mobileCountryCode shows the
            // same length message.
            if (!bindingView.phone.text.toString().matchesAreaCode(mobileCountryCode)) {
                this@FindHouseFragment.showFragmentToastResId(R.string.validation_phone_length)
                return@setOnDebouncedClickListener
            }

            // onAgreeCheckChanged also disables submit when the box is unchecked, but that
            // listener runs only on changes, so this check still covers a box that was never
            // toggled.
            if (!bindingView.checkBox.isChecked) {
                this@FindHouseFragment.showFragmentToastResId(R.string.validation_agree_to_the_disclaimer)
                return@setOnDebouncedClickListener
            }

            // On content, shows the response value as a toast and finishes the host activity; on
            // error, shows the generic service error and leaves the form open.
            val callbacks = CallbackPair<ResponseResult<CommonResponse>>()
            callbacks.setContentListener {
                val s = it.data
                this@FindHouseFragment.showFragmentToastMessage(s?.value.toString())
                requireActivity().finish()

            }
            callbacks.setErrorListener {
                val msg = requireActivity().resources.getString(R.string.command_service_error)
                showFragmentToastMessage(msg)
            }
            // The phone is always prefixed with mobileCountryCode, so for the second contact type,
            // where contact_phone is empty, only the code is sent in that field.
            saleViewModel.saveShortageRegistration(
                input_search,
                mobile_area,
                this@FindHouseFragment.mobileCountryCode + contact_phone,
                contact_email,
                label_floor,
                input_note,
                input_remark,
                input_address,
                input_phone,
                label_submit,
                input_area,
                label_top,
                input_name
            ).observe(viewLifecycleOwner, LambdaObserver(ResultForwarder(callbacks)))
        }

        // Feeds onScrollChanged, which keeps scrollOffset up to date for the menu triggers.
        bindingView.rootScrollView.setOnScrollChangeListener(
            View.OnScrollChangeListener(this::onScrollChanged)
        )

        // Called after all the listeners are set, because its cached path builds the menu pages at
        // once using bindingView.
        loadRegionMenu()

        bindingView.checkBox.setOnCheckedChangeListener(this::onAgreeCheckChanged)

        // A tap on the content area calls open() on the menu when the menu reports open.
        bindingView.contentLayout.setOnClickListener(this::onMenuDismissClick)

        bindingView.contentLayout.setOnFocusChangeListener(
            this::onRemarkFocusChanged
        )
    }

    private fun onNameFocusChanged(v: View, hasFocus: Boolean) {
        if (hasFocus && bindingView.menuContainer.isOpen()) bindingView.menuContainer.open()
    }

    private fun onEmailFocusChanged(v: View, hasFocus: Boolean) {
        if (hasFocus && bindingView.menuContainer.isOpen()) bindingView.menuContainer.open()
    }

    private fun onAddressFocusChanged(v: View, hasFocus: Boolean) {
        if (hasFocus && bindingView.menuContainer.isOpen()) bindingView.menuContainer.open()
    }

    private fun onCodeFocusChanged(v: View, hasFocus: Boolean) {
        if (hasFocus && bindingView.menuContainer.isOpen()) bindingView.menuContainer.open()
    }

    private fun onPriceFocusChanged(v: View, hasFocus: Boolean) {
        if (hasFocus && bindingView.menuContainer.isOpen()) bindingView.menuContainer.open()
    }

    private fun onUnitFocusChanged(v: View, hasFocus: Boolean) {
        if (hasFocus && bindingView.menuContainer.isOpen()) bindingView.menuContainer.open()
    }

    private fun onAgreeCheckChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // Submit is enabled exactly while the agreement box is checked.
        bindingView.submit.isEnabled = isChecked
    }

    private fun onMenuDismissClick(it: View) {
        if (bindingView.menuContainer.isOpen()) bindingView.menuContainer.open()
    }

    private fun onRemarkFocusChanged(v: View, hasFocus: Boolean) {
        if (hasFocus && bindingView.menuContainer.isOpen()) bindingView.menuContainer.open()
    }

    /**
     * Both helpers map a stored area value to its display name through areaCodeName; the !! throws
     * when the fragment has no activity.
     */
    fun formatAreaName(area: String): String = activity?.let { area.areaCodeName(it) }!!

    fun formatAreaDisplayName(area: String): String = activity?.let { area.areaCodeName(it) }!!

    /**
     * Uses the cached REGION_LIST JSON when it is non-empty, or else fetches through getRegionList
     * and caches the names. Both paths build three pages in the order region, direction, rooms, so
     * that menu indices 0 to 2 line up with the triggers.
     */
    fun loadRegionMenu() {

        if (KvStore.getString("REGION_LIST").length > 0) {

            // Region names cached from an earlier request
            val regionData = Moshi.Builder().build().adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java))
                .fromJson(KvStore.getString("REGION_LIST")).orEmpty()

            regionNames.clear()
            regionNames.add("全部")
            for (name in regionData) {
                regionNames.add(name.toString())
            }

            regionMenuController = MenuAdapter(bindingView.menuContainer)
            val fragmentList = ArrayList<Fragment>()
            fragmentList.add(
                MenuTypeMultiSelectSimpleFragment(regionNames) {
                    if (bindingView.menuContainer.isOpen()) bindingView.menuContainer.open()
                    bindingView.region.text = it
                })

            fragmentList.add(
                MenuTypeMultiSelectSimpleFragment(directionNames) {
                    if (bindingView.menuContainer.isOpen()) bindingView.menuContainer.open()
                    bindingView.decoration.text = it
                })

            fragmentList.add(
                MenuTypeMultiSelectSimpleFragment(roomNames) {
                    if (bindingView.menuContainer.isOpen()) bindingView.menuContainer.open()
                    bindingView.houseType.text = it
                })
            bindingView.menuContainer.setFragments(requireActivity(), fragmentList)
        } else {
            val callbacks = CallbackPair<ResponseListResult<RegionResponse>>()
            callbacks.setContentListener {
                // Nothing is built when success is false or data is null, so the menu gets no
                // pages and the cache stays empty, and the next load fetches again.
                if (it.success) {
                    if (it.data != null) {
                        val regionList = arrayListOf<String>()
                        regionNames.clear()
                        regionNames.add("全部")
                        for (response in it.data!!) {
                            regionNames.add(response.name)
                            regionList.add(response.name)
                        }
                        // Caches the names without the leading 全部, because the cached path adds it
                        // back when it reads them.
                        KvStore.put("REGION_LIST", Moshi.Builder().build().adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java)).toJson(regionList))

                        regionMenuController = MenuAdapter(bindingView.menuContainer)
                        val fragmentList = ArrayList<Fragment>()
                        fragmentList.add(
                            MenuTypeMultiSelectSimpleFragment(regionNames) {
                                if (bindingView.menuContainer.isOpen()) bindingView.menuContainer.open()
                                bindingView.region.text = it
                            })

                        fragmentList.add(
                            MenuTypeMultiSelectSimpleFragment(directionNames) {
                                if (bindingView.menuContainer.isOpen()) bindingView.menuContainer.open()
                                bindingView.decoration.text = it
                            })

                        fragmentList.add(
                            MenuTypeMultiSelectSimpleFragment(roomNames) {
                                if (bindingView.menuContainer.isOpen()) bindingView.menuContainer.open()
                                bindingView.houseType.text = it
                            })
                        bindingView.menuContainer.setFragments(requireActivity(), fragmentList)

                    }

                }

            }
            // Observed with the fragment itself as owner rather than viewLifecycleOwner, so
            // delivery follows the fragment's lifecycle, not the view's.
            saleViewModel.getRegionList().observe(this, LambdaObserver(ResultForwarder(callbacks)))
        }

    }
}
