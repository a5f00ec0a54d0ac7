/*
 * Shows one customer's detail screen: a header with name, mobile number, avatar and an A+ sync
 * button, above a pager holding a favorites tab and, optionally, a history tab. The customer comes
 * from the intent when present, and loadCustomer also fetches interaction data by USER_KEY_ID,
 * rebinding the header whenever the response carries a customer. The name field doubles as an
 * editable remark: the edit button opens the keyboard on it, the IME done action asks for
 * confirmation, and confirming sends the new name through the view model. Page start and end are
 * reported to StatService from onResume and onPause.
 */
package com.cyrotor.centalinemacau.ui.interaction.customer.detail

import app.adapter.FragmentListAdapter
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.baidu.mobstat.StatService
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.response.CustomerResponse
import com.cyrotor.centalinemacau.ui.history.HistoryFragment
import com.cyrotor.centalinemacau.ui.interaction.customer.CustomerInteractionViewModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import app.binding.TabsBinding
import image.ImageLoader
import javax.inject.Inject
import app.permission.ActivityForResultFactory
import app.util.gone
import app.util.forwrd
import app.util.setOnDebouncedClickListener
import app.util.showActivityToastMessage
import app.util.visible

@AndroidEntryPoint
class CustomerInteractionDetailActivity : Hilt_CustomerInteractionDetailActivity<TabsBinding>() {

    @Inject
    lateinit var activityForResultFactory: ActivityForResultFactory

    private var focusedEditText: AppCompatEditText? = null

    private val viewModel by viewModels<CustomerInteractionViewModel>()

    /**
     * Lazy, so the extra is read once on first access; it is null when the activity starts without
     * CUSTOMER_INFO, and that null decides which arguments the tabs receive in onCreate.
     */
    private val customer by lazy {
        intent.getParcelableExtra<CustomerResponse>("CUSTOMER_INFO")
    }

    val pageName by lazy { resources.getString(R.string.PAGE_customer_interaction_detail) }

    /**
     * Falls back to an empty string when the extra is absent, so loadCustomer and the tabs get ""
     * rather than null.
     */
    private val userKeyId by lazy {
        intent.getStringExtra("USER_KEY_ID").orEmpty()
    }

    override fun inflate(): TabsBinding {
        return TabsBinding.inflate(layoutInflater)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.toolbar.setNavigationOnClickListener { onBackClicked(this, it) }

        // When the extra is missing, the history tab and the tab strip are shown by default.
        val isShowHistory = intent.getBooleanExtra("SHOW_HISTORY", true)

        // LiveData hands results to a lifecycle observer only once the activity is started, so a
        // fetched customer is bound after the intent customer below and overwrites its header
        // values.
        loadCustomer()

        binding.toolbar.title="客戶動態"
        customer?.let {
            bindCustomer(it)
        }
        // Position 0 is always the favorites fragment and position 1, when present, is the history
        // fragment; configureTabTitle relies on this order.
        val list = mutableListOf<Fragment>()

        // Without an intent customer the favorites tab gets only the key id; with one, it gets the
        // whole parcelable.
        if (customer == null) {
            list.add(CustomerInteractionFavoriteFragment().apply {
                val args = bundleOf(
                    "USER_KEY_ID" to userKeyId,
                )
                arguments = args
            })
        } else {
            list.add(CustomerInteractionFavoriteFragment().apply {
                val args = bundleOf(
                    "CUSTOMER_INFO" to customer,
                )
                arguments = args
            })
        }

        if (isShowHistory) {
            if (customer == null) {
                list.add(
                    HistoryFragment().apply {
                        val args = bundleOf(
                            "USER_KEY_ID" to userKeyId,
                            "HISTORY_HIDE_TOOLBAR" to true,
                        )
                        arguments = args
                    }
                )
            } else {
                // With a customer, history is looked up by the customer's own keyId rather than by
                // the USER_KEY_ID extra.
                list.add(
                    HistoryFragment().apply {
                        val args = bundleOf(
                            "USER_KEY_ID" to customer?.keyId,
                            "HISTORY_HIDE_TOOLBAR" to true,
                        )
                        arguments = args
                    }
                )
            }
        }
        binding.pager.adapter = FragmentListAdapter(this,list)

        binding.pager.offscreenPageLimit = 3
        // With history hidden there is only one page, so the tab strip is hidden instead of being
        // linked to the pager.
        if (isShowHistory) {
            binding.tabLayout.visible()
            TabLayoutMediator(binding.tabLayout, binding.pager) { tab, position ->
                configureTabTitle(this, tab, position) }.attach()
        } else {
            binding.tabLayout.gone()
        }
    }

    /**
     * The header is rebound only when the call reports success, data.result is non-null and
     * data.customer is non-null.
     */
    private fun loadCustomer() =
        viewModel.getCustomerInteraction(userKeyId).observe(this, forwrd {
            onSuccess {
                if (it.success && it.data?.result != null) {
                    it.data?.customer?.let { bindCustomer(it) }
                }
            }
        })

    private fun bindCustomer(customer: CustomerResponse) {
        binding.agentName.setText(customer.name)
        binding.titleText.setText(customer.mobileNumber)
        // A null notSyn leaves the sync button as the layout defines it. True shows the gray "已同步"
        // state with no click listener. False shows an orange button that opens
        // SynchronizationAAddActivity with this customer.
        if (customer.notSyn!=null) {
            if (customer.notSyn!!) {
                binding.agentSync.setBackgroundResource(R.drawable.button_solid_gray_round)
                binding.agentSync.text = "已同步"
            } else {
                binding.agentSync.setBackgroundResource(R.drawable.button_round_orange)
                binding.agentSync.text = "同步A+"
                binding.agentSync.setOnDebouncedClickListener {
                    activityForResultFactory.launch(Intent(this,SynchronizationAAddActivity::class.java).apply {
                        putExtras(bundleOf(
                            "CUSTOMER_INFO" to customer
                        ))
                    }) {
                        // Any result from the sync screen switches the button to the gray state
                        // and stops further clicks.
                        onResult {
                            binding.agentSync.setBackgroundResource(R.drawable.button_solid_gray_round)
                            binding.agentSync.text = "已同步"
                            binding.agentSync.isClickable=false
                        }
                    }
                }
            }
        }

        // Reattached on every bindCustomer call, so the listener works with the most recently
        // bound customer, whose name is restored on cancel and whose keyId is sent on confirm.
        binding.agentName.setOnEditorActionListener { it, actionId, event ->
            onAgentNameEditorAction(
                binding,
                this,
                customer,
                it,
                actionId,
                event
            )
        }
        ImageLoader(this).load(
            binding.agentAvatar,
            customer.headerImg,
            R.drawable.img_default_avatar_male,
            R.drawable.img_default_avatar_male)
        // Focusability granted here is turned off again by either dialog button in
        // onAgentNameEditorAction.
        binding.agentEdit.setOnDebouncedClickListener {
            binding.agentName.isFocusableInTouchMode=true
            showKeyboardFor(binding.agentName)
        }
    }

    private fun showKeyboardFor(view: AppCompatEditText) {
        val manager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // The keyboard opens only if the focus request succeeds. The tag is set to false here and
        // to true when the done action is handled.
        if(view.requestFocus()) {
            view.setTag(false)
            this.focusedEditText = view
            // Moves the caret to the end of the text; for example, a 5-character name puts the
            // selection at 5.
            view.text?.let {
                view.setSelection(it.length)
            }
            manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    /**
     * On success it toasts the server's data.value message when present; any error shows the
     * generic service-error string instead.
     */
    private fun updateRemarkName(userKeyId: String, name: String) {
        viewModel.updateRemarkName(userKeyId, name).observe(this, forwrd {
            onSuccess { response ->
                response.data?.value?.let { this@CustomerInteractionDetailActivity.showActivityToastMessage(it) }
            }
            onError {
                this@CustomerInteractionDetailActivity.showActivityToastMessage(resources.getString(R.string.command_service_error)
                )
            }
        })
    }

    /**
     * Pairs with onPageStart in onResume, so each visible period is timed under pageName.
     */
    override fun onPause() {
        super.onPause()
        StatService.onPageEnd(this,pageName)
    }

    override fun onResume() {
        super.onResume()
        StatService.onPageStart(this,pageName)
    }

    fun onBackClicked(activity: CustomerInteractionDetailActivity, view: View) {
        activity.onBackPressedDispatcher.onBackPressed()
    }
    /**
     * Only positions 0 and 1 get titles, which matches the at most two pages built in onCreate.
     */
    fun configureTabTitle(activity: CustomerInteractionDetailActivity, tab: TabLayout.Tab, position: Int) {
        when (position) {
            0 -> {
                tab.text = activity.getString(R.string.interaction_favrate)
            }
            1 -> {
                tab.text = activity.getString(R.string.interaction_history)
            }
        }
    }
    private fun hideKeyboard(view: View) {
        val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Acts only on IME_ACTION_DONE and shows the typed name in quotes in the dialog title; for
     * example, typing Amy gives the title 是否將備註改為"Amy". Confirm stops touch focus and sends the
     * customer's keyId with the text. Cancel restores customer.name. Returning false in every case
     * leaves the default editor handling in place.
     */
    fun onAgentNameEditorAction(binding: TabsBinding, activity: CustomerInteractionDetailActivity, customer: CustomerResponse, view: TextView, actionId: Int, event: KeyEvent?) : Boolean {
        // Other actions fall through and return false.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            binding.agentName.setTag(true)
            val str = "\"" + binding.agentName.text.toString() + "\""
            val alertDialog = AlertDialog.Builder(activity)
                .setTitle("是否將備註改為$str")
                .setPositiveButton("確定",
                    object : DialogInterface.OnClickListener {
                        override fun onClick(dialog: DialogInterface?, which: Int) {
                            binding.agentName.setText(binding.agentName.text.toString())
                            binding.agentName.setFocusableInTouchMode(false)
                            activity.updateRemarkName(
                                customer.keyId.toString(),
                                binding.agentName.text.toString()
                            )
                        }
                    }
                ).setNegativeButton("取消",
                    object : DialogInterface.OnClickListener {
                        override fun onClick(dialog: DialogInterface?, which: Int) {
                            binding.agentName.setText(customer.name)
                            binding.agentName.setFocusableInTouchMode(false)
                            dialog?.dismiss()
                        }
                    }
                ).create()
            // Touching outside the dialog does not cancel it, so one of its two buttons settles
            // the edit.
            alertDialog.setCanceledOnTouchOutside(false)
            alertDialog.show()
            // The keyboard is hidden and focus cleared right after the dialog appears, while the
            // choice is still pending.
            activity.hideKeyboard(binding.agentName)
            binding.agentName.clearFocus()
        }
        return false
    }
}
