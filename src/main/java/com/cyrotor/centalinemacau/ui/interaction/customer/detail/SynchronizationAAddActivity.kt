/*
 * Collects a customer's name, contact channels, price ranges and purchase reason, checks them, and
 * submits them as a SyncAAddRequest through SynchronizationViewModel, finishing with RESULT_OK
 * when the server reports success. onCreate wires two popups: choosing an area code updates
 * areaCode and resets the mobile input's length filter, and choosing a reason sets reasonId and
 * the shown reason text. The deal-type radio group sets dealType and shows or hides the price
 * groups, and the submit checks read dealType to decide which price pair is required. Intent data
 * pre-fills the form and picks the area code, and the reason list loads last into the already
 * built popup.
 */
package com.cyrotor.centalinemacau.ui.interaction.customer.detail

import android.os.Bundle
import android.text.InputFilter
import android.view.Gravity
import android.widget.RadioGroup
import androidx.activity.viewModels
import com.baidu.mobstat.StatService
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.request.CustomerRequest
import com.cyrotor.centalinemacau.data.request.SyncAAddRequest
import com.cyrotor.centalinemacau.data.response.BuyHouseReasonResponse
import com.cyrotor.centalinemacau.data.response.BuyHouseReasonResult
import com.cyrotor.centalinemacau.data.response.CustomerResponse
import app.binding.SyncAddFormBinding
import app.buyhouse.BuyHouseReasonPopup
import app.util.CallbackPair
import app.util.KvStore
import app.util.LambdaObserver
import app.util.ResultForwarder
import app.util.areaCodeFromName
import app.util.areaCodeMaxLength
import app.util.dpToPx
import app.util.setGone
import app.util.setOnDebouncedClickListener
import app.util.setVisible
import app.util.setupToolbar
import app.util.showActivityToastMessage
import app.util.showActivityToastResId
import app.popup.AreaCodePopupWindow

class SynchronizationAAddActivity : Hilt_SynchronizationAAddActivity<SyncAddFormBinding>() {

    /**
     * Lazy, so the string resource is first resolved in onResume, once the activity is attached.
     */
    private val pageName by lazy {
        resources.getString(R.string.mobstat_sync_a_add_page_name)
    }
    /**
     * Assigned in onCreate before loadPurchaseReasons runs, whose content callback writes into it.
     */
    lateinit var purchaseReasonPopupWindow: BuyHouseReasonPopup
    lateinit var areaCodePopupWindow: AreaCodePopupWindow
    private val userKeyId = KvStore.getString("USER_KEY_ID")
    /**
     * Case-insensitive replacement, so "MO123" or "mo123" becomes "ma123"; the result is passed to
     * both view model calls.
     */
    private val staffNo by lazy { KvStore.getString("STAFF_NO").replace("MO", "ma", true) }
    private val areaCodeList by lazy { resources.getStringArray(R.array.login_area_list) }
    /**
     * Null when the intent carries no CUSTOMER_INFO extra; every use goes through a safe call.
     */
    private val customer by lazy { intent.getParcelableExtra<CustomerResponse>("CUSTOMER_INFO") }
    /**
     * Replaced by updateMaxInputLength whenever an area code is chosen or matched from the
     * customer.
     */
    private var maxInputLength = 11

    override fun inflate() = SyncAddFormBinding.inflate(layoutInflater)
    private val viewModel by viewModels<SynchronizationViewModel>()
    /**
     * Holds an entry of areaCodeList as displayed, not the converted code; onCreate sets it to the
     * first entry.
     */
    private var areaCode = ""
    /**
     * Read only when building the request; the !! throws if areaCodeFromName returns null for the
     * current entry.
     */
    private val formattedAreaCode: String get() = areaCode.areaCodeFromName(this)!!
    /**
     * Overwritten by onDealTypeChanged, and read by the price checks in the submit handler.
     */
    private var dealType = "10"//默认：10-出售、20-出租、30-出售出租都有
    /**
     * Stays empty until a reason is picked; validation checks the shown reason text, not this
     * value.
     */
    private var reasonId = ""

    /**
     * Only a content listener is set, so a failed reason load leaves the popup without reasons and
     * shows nothing.
     */
    private fun loadPurchaseReasons() {
        val responseLiveData = viewModel.getReasonList(staffNo)
        val callback1 = CallbackPair<List<BuyHouseReasonResponse>?>()
        callback1.setContentListener {
            purchaseReasonPopupWindow.setReasons(it)
        }
        responseLiveData.observe(this, LambdaObserver(ResultForwarder(callback1)))
    }

    /**
     * The input is cleared before the new filter is set, so digits typed for the previous area
     * code are not kept past the new limit.
     */
    private fun updateMaxInputLength(areaCode: String) {
        maxInputLength = areaCode.areaCodeMaxLength(this)!!
        binding.codeInput.text = null
        binding.codeInput.filters = arrayOf(InputFilter.LengthFilter(maxInputLength))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        // Default selection, replaced below when the customer's mobileArea matches an entry.
        areaCode = areaCodeList.first()
        areaCodePopupWindow = AreaCodePopupWindow(this) {
            binding.areaCodeLayout.code = it
            areaCode = it
            updateMaxInputLength(areaCode)
        }
        purchaseReasonPopupWindow = BuyHouseReasonPopup(this) { text, code ->
            binding.text11.text = text
            reasonId = code
        }
        // Rotates the arrow back on every dismissal, pairing with the rotation done when the popup
        // is opened.
        areaCodePopupWindow.setOnDismissListener {
            onAreaCodeDismissed(binding)
        }
        areaCodePopupWindow.isOutsideTouchable = true
        purchaseReasonPopupWindow.isOutsideTouchable = true
        // Undoes the 0.5 dimming applied when the reason popup is opened.
        purchaseReasonPopupWindow.setOnDismissListener {
            restoreWindowAlpha(this)
        }
        // Toggles the popup: a click while it is showing dismisses it, and the dismiss listener
        // rotates the arrow.
        binding.areaCodeLayout.setOnDebouncedClickListener {
            if (areaCodePopupWindow.isShowing) {
                areaCodePopupWindow.dismiss()
            } else {
                areaCodePopupWindow.showAsDropDown(it)
                binding.areaCodeLayout.rotateArrow()
            }
        }
        // Finds an entry containing the customer's mobileArea; index is overwritten on each match,
        // so the last match wins, and a null customer or mobileArea leaves it at -1.
        var index = -1
        areaCodeList.forEachIndexed { i, s ->
            val mobileArea = customer?.mobileArea
            if (mobileArea != null && s.contains(mobileArea)) {
                index = i
            }
        }
        // A matching entry becomes the selected code and its input length filter is applied;
        // otherwise the displayed code is the first entry.
        if (index != -1) {
            binding.areaCodeLayout.code = areaCodeList[index]
            areaCode = areaCodeList[index]
            updateMaxInputLength(areaCode)
        } else {
            binding.areaCodeLayout.code = areaCodeList.first()
        }
        binding.text11.setOnDebouncedClickListener {
            if (purchaseReasonPopupWindow.isShowing) {
                purchaseReasonPopupWindow.dismiss()
            } else {
                // Dims the whole window while the reason popup is showing; the dismiss listener
                // restores alpha to 1.
                window.attributes = window.attributes.apply {
                    alpha = 0.5f
                }
                // Places the popup at the field's screen position, shifted up by dpToPx(240F) from
                // the field's top edge.
                val location = IntArray(2)
                binding.text11.getLocationOnScreen(location)
                purchaseReasonPopupWindow.showAtLocation(
                    binding.text11,
                    Gravity.TOP or Gravity.START,
                    location[0],
                    location[1] - dpToPx(240F)
                )
            }
        }

        binding.radioGroup.setOnCheckedChangeListener { it, checkedId ->
            onDealTypeChanged(this, binding, it, checkedId)
        }
        binding.nextButton.setOnDebouncedClickListener {
            // passwordInput holds the name, codeInput the mobile number and phoneInput the
            // telephone number, as mapped into CustomerRequest below.
            val userName = binding.passwordInput.text.toString()
            val userPhone = binding.codeInput.text.toString()
            val phone = binding.phoneInput.text.toString()
            val weChat = binding.input15.text.toString()
            val qq = binding.input13.text.toString()
            val buyPriceFrom = binding.input6.text.toString()
            val buyPriceTo = binding.input5.text.toString()
            val rentPriceFrom = binding.input9.text.toString()
            val rentPriceTo = binding.input8.text.toString()
            val reason = binding.text11.text.toString()
            // Only the first failing check shows a toast and no request is sent; at least one of
            // mobile, telephone, WeChat or QQ must be filled.
            when {
                userName.isEmpty() -> {
                    showActivityToastResId(R.string.customer_please_enter_your_name)
                }

                userPhone.isEmpty() && phone.isEmpty() && weChat.isEmpty() && qq.isEmpty() -> {
                    showActivityToastResId(R.string.sync_a_add_empty)
                }

                (buyPriceFrom.isEmpty() || buyPriceTo.isEmpty()) && (dealType == "10" || dealType == "30") -> {
                    showActivityToastResId(R.string.sync_a_add_buy_price_empty)
                }

                (rentPriceFrom.isEmpty() || rentPriceTo.isEmpty()) && (dealType == "20" || dealType == "30") -> {
                    showActivityToastResId(R.string.sync_a_add_rent_price_empty)
                }

                reason.isEmpty() -> {
                    showActivityToastResId(R.string.sync_a_add_reason_empty)
                }

                else -> {
                    val aId: String = customer?.keyId.toString()
                    val userId: String = userKeyId
                    val purpose: String = reasonId
                    // Shadows the field, so the request uses the deal type in effect when the
                    // button was clicked.
                    val dealType: String = dealType
                    val priceFrom: String = buyPriceFrom
                    val priceTo: String = buyPriceTo
                    val priceFromRent: String = rentPriceFrom
                    val priceToRent: String = rentPriceTo
                    val userCell: String = userPhone
                    val mobileArea: String = formattedAreaCode
                    val userName: String = userName
                    val userTel: String = phone
                    val userQQCode: String = qq
                    val userWx: String = weChat

                    // Buy and rent prices are both sent whatever the deal type, including text
                    // left in a hidden group.
                    val requestData = SyncAAddRequest(
                        aId,
                        userId,
                        purpose,
                        dealType,
                        priceFrom,
                        priceTo,
                        priceFromRent,
                        priceToRent,
                        CustomerRequest(
                            userName,
                            mobileArea,
                            userCell,
                            userTel,
                            userQQCode,
                            userWx
                        )
                    )
                    // The progress view is hidden again in every callback branch below.
                    setVisible(binding.progress)
                    val responseLiveData = viewModel.syncAAdd(staffNo, requestData)
                    val callback2 = CallbackPair<BuyHouseReasonResult<Any>>()
                    // On success the activity closes with RESULT_OK; on failure it stays open with
                    // RESULT_CANCELED set and the server's errorMsg shown, so the form can be
                    // resubmitted.
                    callback2.setContentListener {
                        if (it.success == true) {
                            setGone(binding.progress)
                            showActivityToastResId(R.string.customer_appointment_successfully)
                            setResult(RESULT_OK)
                            finish()
                        } else {
                            setGone(binding.progress)
                            showActivityToastMessage(it.errorMsg.toString())
                            setResult(RESULT_CANCELED)
                        }
                    }
                    // Handles failures of the call itself, which carry no server message, with a
                    // generic service error text.
                    callback2.setErrorListener {
                        setGone(binding.progress)
                        showActivityToastMessage(
                            binding.nextButton.resources.getString(R.string.command_service_error)
                        )
                    }
                    // Each click observes a new LiveData from syncAAdd, so repeated clicks start
                    // separate requests.
                    responseLiveData.observe(
                        this@SynchronizationAAddActivity,
                        LambdaObserver(ResultForwarder(callback2))
                    )
                }
            }
        }
        // Runs after the area-code match, because updateMaxInputLength clears codeInput;
        // pre-filling earlier would erase the mobile number.
        if (customer != null) {
            binding.passwordInput.setText(customer?.name)
            binding.codeInput.setText(customer?.mobileNumber)
        }
        // Called last so purchaseReasonPopupWindow is already assigned when results arrive.
        loadPurchaseReasons()
    }

    /**
     * Pairs with onPageStart in onResume using the same pageName, so each visible period is
     * reported as a page session.
     */
    override fun onPause() {
        super.onPause()
        StatService.onPageEnd(this, pageName)
    }

    override fun onResume() {
        super.onResume()
        StatService.onPageStart(this, pageName)
    }

    private fun onAreaCodeDismissed(binding: SyncAddFormBinding) {
        binding.areaCodeLayout.rotateArrow()
    }

    private fun restoreWindowAlpha(activity: SynchronizationAAddActivity) {
        activity.window.attributes = activity.window.attributes.apply {
            alpha = 1f
        }
    }

    /**
     * Check ids other than the three listed leave dealType and group visibility unchanged.
     */
    private fun onDealTypeChanged(
        activity: SynchronizationAAddActivity,
        binding: SyncAddFormBinding,
        group: RadioGroup,
        checkedId: Int
    ) {
        when (checkedId) {
            R.id.radioButton12 -> {
                activity.dealType = "10"
                setVisible(binding.purchaseGroup)
                setGone(binding.rentGroup)
            }

            R.id.radioButton13 -> {
                activity.dealType = "20"
                setGone(binding.purchaseGroup)
                setVisible(binding.rentGroup)
            }

            R.id.radioButton14 -> {
                activity.dealType = "30"
                setVisible(binding.purchaseGroup)
                setVisible(binding.rentGroup)
            }
        }
    }
}
