package com.cyrotor.centalinemacau.ui.personal.notification.detail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.CellCallbacks
import app.adapter.CellListAdapter
import app.binding.ToolbarListBinding
import app.util.CallbackPair
import app.util.dialPhone
import app.util.LambdaObserver
import app.util.ResultForwarder
import app.util.setupToolbar
import app.util.showActivityToastMessage
import com.baidu.mobstat.StatService
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.ResponseResultHeader
import com.cyrotor.centalinemacau.data.response.ChangeWaitHandleStateResponse
import com.cyrotor.centalinemacau.data.response.SystemNotificationDetailResponse
import com.cyrotor.centalinemacau.data.response.TransferWaitHandleToAgentResponse
import com.cyrotor.centalinemacau.ui.favorite.FavoriteAgentFragment
import com.cyrotor.centalinemacau.ui.personal.notification.SystemNotificationViewModel
import com.cyrotor.centalinemacau.vm.SearchHistoryViewModel
import image.ImageLoader
import androidx.core.os.bundleOf
import app.adapter.Cell
import notification.NotificationDetailCell

class SystemNotificationDetailActivity : Hilt_SystemNotificationDetailActivity<ToolbarListBinding>() {

    /**
     * Read lazily, so onPageStart and onPageEnd always receive the same string.
     */
    private val pageName: String by lazy {
        resources.getString(R.string.page_system_notification_detail)
    }
    private lateinit var genericAdapter: CellListAdapter
    private val viewModel: SystemNotificationViewModel by viewModels { defaultViewModelProviderFactory }
    private val searchHistoryViewModel: SearchHistoryViewModel by viewModels { defaultViewModelProviderFactory }

    /**
     * Falls back to the generic system notification string when the caller sends no title extra.
     */
    private val title: String by lazy {
        intent.getStringExtra("SYSTEM_NOTIFICATION_TITLE") ?: resources.getString(R.string.system_notification)
    }

    /**
     * Defaults to 0 when the extra is absent, and that value is still sent to
     * getOfficialNewsDetail.
     */
    private val notificationType: Int by lazy {
        intent.getIntExtra("SYSTEM_NOTIFICATION_TYPE", 0)
    }

    /**
     * Each call observes a newly returned result with this activity as lifecycle owner, so
     * repeated reloads after transfers each register their own observer.
     */
    private fun loadDetail() {
        viewModel.getOfficialNewsDetail(notificationType).observe(this, LambdaObserver(ResultForwarder(
            CallbackPair<ResponseResult<ResponseResultHeader<SystemNotificationDetailResponse>>>().apply {
                onSuccess = {
                    if (it.success) {
                        // If success is false or result is null, the current list stays unchanged
                        // and no message is shown; only onError produces a toast.
                        if (it.data?.result != null) {
                            val cells = mutableListOf<Cell>()
                            // Builds one NotificationDetailCell per result entry in server order;
                            // an empty result replaces the list with no cells.
                            for(i in it.data.result) {
                                cells.add(NotificationDetailCell(i))
                            }
                            genericAdapter.replaceCells(cells) {}
                        }
                    }
                }
                onError = {
                    showActivityToastMessage(resources.getString(R.string.command_service_error))
                }
            }
        )))
    }

    override fun inflate(): ToolbarListBinding {
        return ToolbarListBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = binding

        setupToolbar()
        binding.titleText.text = title

        val imageLoader = ImageLoader(this)
        val callbacks = CellCallbacks(imageLoader)
        // The handler receives an adapter position and an action id. Reading genericAdapter inside
        // the lambda is only valid because the adapter is assigned below before the list can
        // deliver any click.
        callbacks.onRangeChanged { position, id ->
            val cell = genericAdapter.currentList[position]
            when {
                cell is NotificationDetailCell -> {
                    // 3: call the user, 7: transfer to an agent, 8: open the todo detail
                    when (id) {
                        3 -> {
                            cell.response.userMobileNumber?.let { phone ->
                                if(phone.isNotEmpty()) {
                                    // The number is recorded in search history before dialing, and
                                    // the row position captured here is reused when the state
                                    // update returns.
                                    searchHistoryViewModel.insertSearchHistory(this, javaClass.simpleName, phone, 40)
                                    dialPhone(this, phone)
                                    // A missing keyId is sent as an empty string rather than
                                    // skipping the request.
                                    updateState(cell.response.keyId ?: "", position, cell)
                                }
                            }
                        }
                        // Opens the agent picker; choosing a staff member transfers this entry,
                        // with either missing keyId replaced by an empty string.
                        7 -> FavoriteAgentFragment { staffInfo ->
                            transferToAgent(
                                cell.response.keyId ?: "",
                                staffInfo.staff?.keyId ?: ""
                            )
                        }.show(supportFragmentManager, "SystemNotificationDetailActivity")

                        8 -> {
                            // The keyId is passed as it is, so the detail screen may receive a
                            // null value under this key.
                            val bundle = bundleOf("SYSTEM_NOTIFICATION_TYPE_ONE_DETAIL" to cell.response.keyId)
                            val intent = Intent(this, TodoDetailActivity::class.java)
                            intent.putExtras(bundle)
                            startActivity(intent)
                        }
                    }
                }
            }
        }

        // Created after the callbacks are fully configured, because CellListAdapter takes them at
        // construction.
        genericAdapter = CellListAdapter(callbacks)

        val listView = binding.listView
        listView.layoutManager = LinearLayoutManager(this)
        listView.adapter = genericAdapter

        loadDetail()
    }

    fun transferToAgent(
        keyId: String,
        agentKeyId: String
    ) {
        // On success the list is reloaded and the response value is shown, so a null value appears
        // as the text "null". Otherwise errorMsg is shown the same way.
        viewModel.transferWaitHandleToOtherAgent(keyId, agentKeyId).observe(this, LambdaObserver(ResultForwarder(
            CallbackPair<ResponseResult<TransferWaitHandleToAgentResponse>>().apply {
                onSuccess = {
                    if (it.success) {
                        loadDetail()
                        showActivityToastMessage(it.data?.value.toString())
                    }else {
                        showActivityToastMessage(it.errorMsg.toString())
                    }
                }
                onError = {
                    showActivityToastMessage(resources.getString(R.string.command_service_error))
                }
            }
        )))
    }

    fun updateState(
        keyId: String,
        position: Int,
        cell: NotificationDetailCell
    ) {
        // No onError is set here, so a failed request leaves the row unchanged without any
        // message.
        viewModel.changeWaitHandleState(keyId).observe(this, LambdaObserver(ResultForwarder(
            CallbackPair<ResponseResult<ChangeWaitHandleStateResponse>>().apply {
                // Sets the flag on the cell's own response object and notifies with the "UPDATE"
                // payload, so only this row is rebound, not the whole list.
                onSuccess = {
                    cell.response.isFetch = true
                    genericAdapter.notifyItemChanged(position, "UPDATE")
                }
            }
        )))
    }

    override fun onResume() {
        super.onResume()
        StatService.onPageStart(this, pageName)
    }

    override fun onPause() {
        super.onPause()
        StatService.onPageEnd(this, pageName)
    }

    /**
     * Finishes with RESULT_OK and no data, the same as the toolbar home button below.
     */
    override fun onBackPressed() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            setResult(Activity.RESULT_OK)
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }
}
