/*
 * Shows the feedback records of one property in a pull-to-refresh list. onCreate reads the
 * property id from the intent, puts a CellListAdapter on the recycler and calls loadRecords once,
 * and each pull-to-refresh calls it again. loadRecords asks DorleNiaViewModel for the records of
 * the stored user and that property, then observes the result with this activity as lifecycle
 * owner. Content becomes one FeedbackRecordCell per record, or a single EmptyCell, and an error
 * shows a single ErrorCell.
 */
package com.cyrotor.centalinemacau.ui.look.detail

import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellListAdapter
import app.binding.RefreshListBinding
import app.buildinglist.EmptyCell
import app.buildinglist.ErrorCell
import app.cells.FeedbackRecordCell
import app.util.CallbackPair
import app.util.KvStore
import app.util.LambdaObserver
import app.util.ResultForwarder
import app.util.finishRefreshOrLoad
import app.util.reportRefreshState
import app.util.scrollRecyclerToTop
import com.baidu.mobstat.StatService
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.response.FeedbackResponse
import com.cyrotor.centalinemacau.ui.look.DorleNiaViewModel
import dagger.hilt.android.AndroidEntryPoint
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

/**
 * 意向反馈记录界面
 */
@AndroidEntryPoint
class FeedBackRecordActivity : Hilt_FeedBackRecordActivity<RefreshListBinding>() {

    /**
     * Resolved lazily, first in onResume, so StatService gets the same string for the page start
     * and the page end.
     */
    private val title by lazy { resources.getString(R.string.look_history_feedback_record_title) }

    lateinit var genericAdapter : CellListAdapter

    private val viewModel by viewModels<DorleNiaViewModel>()

    private var propertyId : String? = null

    /**
     * Read once when the activity instance is created, so a value stored later is not seen by this
     * screen.
     */
    val userId = KvStore.getString("USER_KEY_ID")

    override fun inflate(): RefreshListBinding = RefreshListBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
        // Falls back to an empty string, so propertyId is non-null before loadRecords runs and
        // toString never gives the text null.
        propertyId = intent.getStringExtra("PROPERTY_ID") ?: ""
        val recyclerAdapter = CellListAdapter(CellCallbacks(null))
        genericAdapter = recyclerAdapter
        binding.recyclerView.apply {
            adapter = recyclerAdapter
            layoutManager = LinearLayoutManager(this@FeedBackRecordActivity)
        }
        binding.refreshLayout.apply {
            setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    // loadRecords takes no page, so load-more only closes its indicator.
                    refreshLayout.finishLoadMore()
                }

                override fun onRefresh(refreshLayout: RefreshLayout) {
                    loadRecords()
                }
            })
        }
        binding.recyclerView.scrollRecyclerToTop()
        loadRecords()
    }

    override fun onResume() {
        super.onResume()
        StatService.onPageStart(this, title)
    }

    override fun onPause() {
        super.onPause()
        StatService.onPageEnd(this, title)
    }

    /**
     * 加载意向反馈记录
     */
    private fun loadRecords() {
        val data = viewModel.queryFeedBackList(userId, propertyId.toString())
        val pair = CallbackPair<ResponseResult<List<FeedbackResponse>>>()
        pair.setContentListener {
            val list = mutableListOf<Cell>()
            it.data?.forEach { response ->
                list.add(FeedbackRecordCell(response))
            }
            // An empty or null data list still shows something: a single EmptyCell.
            if (list.isEmpty()) {
                list.add(EmptyCell())
            }
            // The refresh state is ended in the callback, after the adapter has applied the new
            // cells.
            genericAdapter.replaceCells(list) {
                binding.recyclerView.finishRefreshOrLoad(false)
            }
        }
        pair.setErrorListener {
            binding.recyclerView.reportRefreshState {
                // Replaces any records shown before with a single ErrorCell.
                genericAdapter.submit(listOf(ErrorCell()))
            }
        }
        data.observe(this, LambdaObserver(ResultForwarder(pair)))
    }

}
