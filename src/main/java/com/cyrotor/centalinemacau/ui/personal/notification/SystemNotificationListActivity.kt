/*
 * Lists system notification groups from the view model's official news feed and opens a detail
 * screen when a group is tapped. onCreate builds the toolbar and the adapter, then loads the list.
 * The list is requested again, through observeResults, whenever a custom notification arrives or
 * the detail screen returns a result. Listening for custom notifications is switched on in
 * loadNotifications and off in onDestroy.
 */
package com.cyrotor.centalinemacau.ui.personal.notification

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellListAdapter
import app.binding.ToolbarListBinding
import app.util.CallbackPair
import app.util.LambdaObserver
import app.util.ResultForwarder
import app.util.setupToolbar
import app.util.showActivityToastMessage
import com.baidu.mobstat.StatService
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.ResponseResultHeader
import com.cyrotor.centalinemacau.data.response.SystemMessageResponse
import com.cyrotor.centalinemacau.ui.personal.notification.detail.SystemNotificationDetailActivity
import dagger.hilt.android.AndroidEntryPoint
import image.ImageLoader
import app.permission.ActivityForResultFactory
import cell.SystemNotificationCell
import javax.inject.Inject

@AndroidEntryPoint
class SystemNotificationListActivity : Hilt_SystemNotificationListActivity<ToolbarListBinding>() {

    /**
     * Assigned in onCreate before the list is shown, so the tap callback can read it safely by the
     * time a row is selected.
     */
    private lateinit var genericAdapter: CellListAdapter

    private val viewModel: SystemNotificationViewModel by viewModels()

    /**
     * The same string names the page for both StatService calls, so each page start pairs with its
     * end; the toolbar shows a different text.
     */
    private val title by lazy {
        this.resources.getString(R.string.Notification_System)
    }

    @Inject
    lateinit var activityForResultFactory: ActivityForResultFactory

    override fun inflate(): ToolbarListBinding {
        return ToolbarListBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar(title = getText(R.string.notice_wait_handle)) {
            this@SystemNotificationListActivity.finish()
        }

        val imageLoader = ImageLoader(this)
        val cellCallbacks = CellCallbacks(imageLoader)
        cellCallbacks.onPositionSelected {
            @Suppress("RECEIVER_NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
            val notification = genericAdapter.currentList[it]
            // Only SystemNotificationCell rows open the detail screen; taps on any other cell type
            // do nothing.
            if (notification is SystemNotificationCell) {
                val intent = Intent(this, SystemNotificationDetailActivity::class.java).apply {
                    putExtra("SYSTEM_NOTIFICATION_TYPE", notification.message.moduleType)
                    putExtra("SYSTEM_NOTIFICATION_TITLE", notification.message.moduleName)
                }
                // When the detail screen returns, the list is requested again so any change made
                // there shows here.
                activityForResultFactory.launch(intent) {
                    onResult { observeResults() }
                }
            }
        }
        genericAdapter = CellListAdapter(cellCallbacks)
        binding.listView.apply {
            layoutManager = LinearLayoutManager(this@SystemNotificationListActivity)
            adapter = genericAdapter
        }

        loadNotifications()
    }

    private fun loadNotifications() {
        // Loads the list once before the listeners are registered.
        observeResults()
        // Refresh the list whenever a custom notification arrives
        viewModel.getNotificationLiveData().observe(this, { observeResults() })
        // Switched on here and off in onDestroy, so this screen listens only for its own lifetime.
        viewModel.observeCustomNotification(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.observeCustomNotification(false)
    }

    override fun onPause() {
        super.onPause()
        StatService.onPageEnd(this, title)
    }

    override fun onResume() {
        super.onResume()
        StatService.onPageStart(this, title)
    }

    private fun observeResults() {
        // A new observer is added each time this runs.
        viewModel.getOfficialNews().observe(this, LambdaObserver(ResultForwarder(CallbackPair<ResponseResult<ResponseResultHeader<SystemMessageResponse>>>().apply {
            onSuccess {
                // The rows are replaced only when the success flag is true and the result list is
                // non-null. Any other success response leaves the current rows unchanged and shows
                // no message.
                if (it.success) {
                    if (it.data?.result != null) {
                        val items = mutableListOf<Cell>()
                        it.data?.result!!.forEach { response ->
                            items.add(SystemNotificationCell(response))
                        }
                        // An empty result list replaces the rows with nothing and clears the
                        // screen.
                        genericAdapter.replaceCells(items) {}
                    }
                }
            }
            onError {
                // On error the current rows stay and only a toast is shown.
                this@SystemNotificationListActivity.showActivityToastMessage(resources.getString(R.string.command_service_error))
            }
        })))
    }
}
