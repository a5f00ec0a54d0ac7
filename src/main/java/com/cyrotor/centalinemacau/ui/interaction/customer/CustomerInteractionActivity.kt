/*
 * Shows a paged list of customers with pull-to-refresh and load-more, where each row can open a
 * detail screen, start a chat or dial the customer. onCreate builds an ActivityAdapter whose range
 * callback picks an action by rangeId for the CustomerCell at the clicked position, wraps it in a
 * CellListAdapter, and ties the refresh layout to loadCustomers through the shared pageNumber
 * counter. loadCustomers asks the view model for one page and routes the answer through a
 * CallbackPair into a content listener and an error listener. The content listener appends
 * customer cells, and the error paths either show an error cell or roll pageNumber back. Window
 * focus sets the view model's loading flag, and onResume and onPause mark the start and end of the
 * page for StatService under pageName.
 */
package com.cyrotor.centalinemacau.ui.interaction.customer

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.LinearLayoutManager

import app.adapter.CellCallbacks
import app.adapter.CellListAdapter
import app.buildinglist.EmptyCell
import app.buildinglist.ErrorCell
import app.chat2.openTipChat
import app.customer.CustomerCell
import app.binding.CoordinatorListBinding2
import lifecycle.FocusObserver
import app.permission.ActivityForResultFactory
import app.util.CallbackPair
import app.util.LambdaObserver
import app.util.ResultForwarder
import app.util.dialPhone
import app.util.finishRefreshOrLoad
import app.util.reportRefreshState
import app.util.scrollRecyclerToTop

import com.baidu.mobstat.StatService
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.ResponseResultHeader
import com.cyrotor.centalinemacau.data.response.CustomerResponse
import com.cyrotor.centalinemacau.ui.interaction.customer.detail.CustomerInteractionDetailActivity
import com.cyrotor.centalinemacau.vm.SearchHistoryViewModel

import image.ImageLoader

import com.scwang.smart.refresh.layout.api.RefreshLayout

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class CustomerInteractionActivity : Hilt_CustomerInteractionActivity<CoordinatorListBinding2>() {

    /**
     * Lazy, so the string resource is read on first use, which in this class is the first
     * onResume.
     */
    val pageName by lazy { resources.getString(R.string.customer_interaction_title) }

    val searchHistoryViewModel by viewModels<SearchHistoryViewModel>()
    val customerViewModel by viewModels<CustomerInteractionViewModel>()

    /**
     * One-based page index: refresh resets it to 1, load-more raises it before fetching, and
     * failures lower it again only while it is above 1. It also feeds appendCells and the has-more
     * check.
     */
    var pageNumber = 1

    /**
     * The range callback reads this only when it fires, so assigning it after the callback is
     * registered still works.
     */
    lateinit var genericAdapter: CellListAdapter

    @Inject
    lateinit var activityForResultFactory: ActivityForResultFactory

    private fun onBackClick(v: View) {
        onBackPressedDispatcher.onBackPressed()
    }

    override fun inflate(): CoordinatorListBinding2 =
        CoordinatorListBinding2.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.toolbar.setNavigationOnClickListener(::onBackClick)

        val recyclerView = binding.recyclerView

        val adapter = ActivityAdapter(this, ImageLoader(this))
        // The position indexes genericAdapter.currentList. Cells that are not CustomerCell, such
        // as the empty or error cell, and any rangeId other than 0, 1 or 2 fall through with no
        // action.
        adapter.onRangeChanged { bindingAdapterPosition, rangeId ->

            when (val cell = genericAdapter.currentList[bindingAdapterPosition]) {
                is CustomerCell -> {
                    when (rangeId) {
                        0 -> {
                            val ba = bundleOf(
                                "USER_KEY_ID" to cell.customer.keyId
                            )
                            val detailIntent =
                                Intent(this, CustomerInteractionDetailActivity::class.java)
                            ba?.let { detailIntent.putExtras(it) }
                            startActivity(detailIntent)
                        }
                        1 -> {
                            openTipChat(activityForResultFactory, cell.customer.imAccount())
                        }
                        2 -> {
                            val activity = this

                            // Choosing item 0 prepends "0" to area plus number. For example, area
                            // "853" with number "12345678" gives "085312345678", and item 1 gives
                            // "85312345678".
                            MaterialAlertDialogBuilder(this)
                                .setItems(arrayOf("加撥0", "正常撥打")) { _, which ->

                                    val mobile = (if (which == 0) "0" else "") +
                                        cell.customer.mobileArea + cell.customer.mobileNumber

                                    // The dialed string is stored in search history under this
                                    // activity's simple class name before the dialer opens, and 40
                                    // is passed through unchanged.
                                    searchHistoryViewModel.insertSearchHistory(
                                        activity,
                                        javaClass.simpleName,
                                        mobile,
                                        40
                                    )

                                    activity.dialPhone(mobile)
                                }
                                .setNegativeButton(R.string.cancel, null)
                                .create()
                                .show()
                        }
                    }
                }
            }
        }

        genericAdapter = CellListAdapter(adapter)
        recyclerView.adapter = genericAdapter
        recyclerView.layoutManager = LinearLayoutManager(this)

        // Load-more increments the counter before loading, so an error path with -1 can step it
        // back to the page that last succeeded.
        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                pageNumber++
                loadCustomers()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageNumber = 1
                loadCustomers()
            }
        })

        FocusObserver.observe(this) {
            onFocusChanged(it)
        }
    }

    override fun onPause() {
        super.onPause()

        StatService.onPageEnd(this, pageName)
    }

    /**
     * Sets the view model's loading flag to match window focus, true while focused and false
     * otherwise.
     */
    private fun onFocusChanged(hasFocus: Boolean) {
        if (hasFocus) {
            customerViewModel.loading.value = true
        } else {
            customerViewModel.loading.value = false
        }
    }

    override fun onResume() {
        super.onResume()

        val recyclerView = binding.recyclerView
        // Every resume, including a return from the detail screen or the dialer, scrolls the list
        // back to the top.
        recyclerView.scrollRecyclerToTop()

        StatService.onPageStart(this, pageName)
    }

    fun loadCustomers() {
        // Each call gets a fresh LiveData for the current pageNumber and observes it with this
        // activity's lifecycle.
        val liveData = customerViewModel.getBindingCustomer(pageNumber)

        val forwarder: CallbackPair<ResponseResult<ResponseResultHeader<CustomerResponse>>> =
            CallbackPair()
        forwarder.setContentListener {
            val res = it.data
            // When data is null neither branch runs, so no cells change and the refresh layout is
            // not told to finish.
            if (res != null) {
                val cells = res.result
                // A response with a null result list is handled the same way as a transport error
                // below.
                if (cells == null) {
                    val recyclerView = binding.recyclerView
                    recyclerView.reportRefreshState {
                        // -1: roll the page counter back instead of showing the error cell
                        if (it == -1) {
                            if (pageNumber > 1) {
                                pageNumber--
                            }
                        } else {
                            genericAdapter.replaceCells(listOf(ErrorCell())) {}
                        }
                    }
                } else {
                    val rowList = cells.map { customer -> CustomerCell(this, customer) }
                    // An empty page becomes a single EmptyCell. pageNumber goes to appendCells
                    // along with the cells.
                    genericAdapter.appendCells(rowList.ifEmpty {
                        listOf(
                            EmptyCell()
                        )
                    }, pageNumber) {

                        val recyclerView2 = binding.recyclerView
                        // For example, with total 45 the flag is true on page 2 (45 > 40) and
                        // false on page 3 (45 > 60 fails).
                        recyclerView2.finishRefreshOrLoad(res.total > 20 * pageNumber)
                    }
                }
            }
        }
        forwarder.setErrorListener {
            val recyclerView = binding.recyclerView
            recyclerView.reportRefreshState {
                // -1: roll the page counter back instead of showing the error cell
                if (it == -1) {
                    if (pageNumber > 1) {
                        pageNumber--
                    }
                } else {
                    genericAdapter.replaceCells(listOf(ErrorCell())) {}
                }
            }
        }

        // ResultForwarder splits each emitted value into the forwarder's content or error
        // listener.
        liveData.observe(this, LambdaObserver(ResultForwarder(forwarder)))
    }

    /**
     * Gives CellCallbacks this activity as activity2 and the customer view model as
     * viewModelStore.
     */
    class ActivityAdapter(
        private val activity: CustomerInteractionActivity,
        imageLoader: ImageLoader
    ) : CellCallbacks(imageLoader) {

        override val activity2: FragmentActivity
            get() = activity

        override val viewModelStore: ViewModel
            get() = activity.customerViewModel

    }

}
