/*
 * Shows one to-do notification as a single-cell list and lets the user act on it. onCreate sets up
 * the toolbar and the adapter, then loadDetail fetches the detail named by the intent extra and
 * fills the list with one NotificationDetailCell. Actions from that cell either dial the contact's
 * mobile number and mark the item as handled, or open an agent picker and transfer the item, after
 * which the detail is fetched again. Each request returns data that is observed with this activity
 * as lifecycle owner, with success and error going to separate lambdas.
 */
package com.cyrotor.centalinemacau.ui.personal.notification.detail

import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellListAdapter
import android.app.Activity
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ToolbarListBinding
import notification.NotificationDetailCell
import com.baidu.mobstat.StatService
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.response.ChangeWaitHandleStateResponse
import com.cyrotor.centalinemacau.data.response.SystemNotificationDetailResponse
import com.cyrotor.centalinemacau.data.response.TransferWaitHandleToAgentResponse
import com.cyrotor.centalinemacau.ui.favorite.FavoriteAgentFragment
import com.cyrotor.centalinemacau.ui.personal.notification.SystemNotificationViewModel
import com.cyrotor.centalinemacau.vm.SearchHistoryViewModel
import dagger.hilt.android.AndroidEntryPoint
import image.ImageLoader
import app.util.CallbackPair
import app.util.LambdaObserver
import app.util.ResultForwarder
import app.util.dialPhone
import app.util.setupToolbar
import app.util.showActivityToastMessage

@AndroidEntryPoint
class TodoDetailActivity : Hilt_TodoDetailActivity<ToolbarListBinding>() {

    /**
     * Resolved on first use and shared by onResume and onPause, so the start and end events always
     * carry the same page name.
     */
    val pageName: String by lazy { resources.getString(R.string.title_notification) }

    val notificationVm by viewModels<SystemNotificationViewModel>()

    val searchHistoryViewModel: SearchHistoryViewModel by viewModels<SearchHistoryViewModel>()

    /**
     * Falls back to the generic tab_wait label when the caller passes no title.
     */
    val notificationTitle by lazy {
        intent.getStringExtra("SYSTEM_NOTIFICATION_TITLE") ?: resources.getString(R.string.tab_wait)
    }

    /**
     * Null when the extra is missing. loadDetail then does nothing and the list stays empty.
     */
    val notificationType by lazy {
        intent.getStringExtra("SYSTEM_NOTIFICATION_TYPE_ONE_DETAIL")
    }

    /**
     * Must be assigned before loadDetail runs, because its success callback writes to the adapter.
     * onCreate assigns it first.
     */
    lateinit var genericAdapter: CellListAdapter
    override fun inflate() = ToolbarListBinding.inflate(layoutInflater)

    /**
     * Also called again after a successful transfer, so the shown detail reflects the new owner.
     */
    fun loadDetail() {
        notificationType?.let {
            notificationVm
                .getOneOfficialNewsDetail(it)
                .observe(this, LambdaObserver(ResultForwarder(CallbackPair<ResponseResult<SystemNotificationDetailResponse>>().apply {
                    onSuccess = {
                        if (it.success && it.data != null) {
                            // Replaces the whole list rather than appending, so a reload never
                            // duplicates the cell.
                            genericAdapter.replaceCells(mutableListOf<Cell>().apply {
                                add(NotificationDetailCell(it.data))
                            }) {
                            }
                        }
                    }
                    onError = {
                        this@TodoDetailActivity.showActivityToastMessage(resources.getString(R.string.command_service_error)
                        )
                    }
                })))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (binding as ToolbarListBinding).apply {
            setupToolbar()
            titleText.text = notificationTitle
            val activity = this@TodoDetailActivity
            val imageLoader = ImageLoader(activity)
            // The action callback reads the cell from currentList at the reported position, so the
            // position must index the adapter's current list.
            genericAdapter = CellListAdapter(CellCallbacks(imageLoader).apply {
                // Only a NotificationDetailCell reacts to actions; any other cell type or any
                // action code other than 3 and 7 is ignored.
                rangeCallback = { pos, action ->
                    genericAdapter.currentList[pos].let { cell ->
                        when (cell) {
                            is NotificationDetailCell -> {
                                // 3: call the agent, 7: hand the item over to another agent
                                when(action) {
                                    3 -> {
                                        val number = cell.response.userMobileNumber
                                        if (!number.isNullOrEmpty()) {
                                            // The number is recorded in search history before
                                            // dialling, tagged with this class's simple name.
                                            searchHistoryViewModel .insertSearchHistory(
                                                activity,
                                                this@TodoDetailActivity.javaClass.simpleName,
                                                number,
                                                40
                                            )
                                            dialPhone(activity, number)
                                            // A missing keyId is sent as an empty string rather
                                            // than skipping the call.
                                            updateWaitHandleState(cell.response.keyId ?: "", pos, cell)
                                        }
                                    }
                                    7 -> {
                                        // The picker's callback hands back the chosen entry, and
                                        // its staff keyId becomes the transfer target. A null
                                        // staff or keyId becomes an empty string.
                                        FavoriteAgentFragment {
                                            transferToAgent(cell.response.keyId ?: "", it.staff?.keyId ?: "")
                                        }.show(
                                            activity.supportFragmentManager,
                                            "SystemNotificationDetailActivity"
                                        )
                                    }
                                }
                            }
                            else -> {
                            }
                        }
                    }
                }
            })
            listView.layoutManager = LinearLayoutManager(this@TodoDetailActivity)
            listView.adapter = genericAdapter
            loadDetail()
        }
    }

    /**
     * Only success is handled; a failed request leaves the row unchanged with no message. The
     * position is the one captured when the action fired.
     */
    fun updateWaitHandleState(keyId: String, position: Int, cell: NotificationDetailCell) {
        notificationVm.changeWaitHandleState(keyId).observe(this, LambdaObserver(ResultForwarder(CallbackPair<ResponseResult<ChangeWaitHandleStateResponse>>().apply {
            onSuccess = {
                cell.response.isFetch = true
                genericAdapter.notifyItemChanged(position, "UPDATE")
            }
        })))
    }

    fun transferToAgent(threadId: String, agentKeyId: String) {
        notificationVm.transferWaitHandleToOtherAgent(
            keyId = threadId,
            staffKeyId = agentKeyId
        ).observe(this, LambdaObserver(ResultForwarder(CallbackPair<ResponseResult<TransferWaitHandleToAgentResponse>>().apply {
            onSuccess = {
                if (it.success) {
                    loadDetail()
                    this@TodoDetailActivity.showActivityToastMessage(it.data?.value.toString()
                    )
                } else {
                    this@TodoDetailActivity.showActivityToastMessage(it.errorMsg.toString())
                }
            }
            onError = {
                this@TodoDetailActivity.showActivityToastMessage(resources.getString(R.string.command_service_error)
                )
            }
        })))
    }

    override fun onBackPressed() {
        // The caller always receives RESULT_OK, whether or not anything was called or transferred.
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when(item.itemId) {
            // The toolbar's up arrow ends the screen the same way as the back key, with the same
            // result.
            android.R.id.home -> {
                setResult(Activity.RESULT_OK)
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        // Paired with onPageEnd in onPause, so each visible period is recorded as one page visit.
        StatService.onPageStart(this, pageName)
    }

    override fun onPause() {
        super.onPause()
        StatService.onPageEnd(this, pageName)
    }
}
