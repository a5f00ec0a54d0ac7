/*
 * One page of the my-coupons list, showing coupons of a single type with pull-to-refresh and
 * load-more paging. The type travels in the fragment arguments; onViewCreated builds the cell
 * adapter, wires the row callbacks and the refresh layout, then loads page 1. initData requests
 * the current pageNum for that type and then replaces, extends or leaves the list, or shows an
 * error row and a toast. Row callbacks either toggle a coupon's detail view or open its details
 * screen, reloading the current page when that screen returns a result.
 */
package com.cyrotor.centalinemacau.ui.coupon.my

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.ui.coupon.my.details.CouponDetailsActivity
import app.binding.RecyclerRefreshBinding
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellListAdapter
import app.buildinglist.ErrorCell
import app.util.finishRefreshOrLoad
import app.util.reportRefreshState
import app.util.observeResult
import app.util.showFragmentToastMessage
import coupon.UserCouponCell
import dagger.hilt.android.AndroidEntryPoint
import image.ImageLoader
import javax.inject.Inject
import app.permission.FragmentForResultFactory
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

/**
 * 我的优惠券
 */
@AndroidEntryPoint
class MyCouponFragment(type: Int? = null) :
    Hilt_MyCouponFragment<RecyclerRefreshBinding>() {

    init {
        // Kept in the arguments, which the framework hands back to the page that it re-creates
        // through the no-argument constructor (rotation, process restore).
        arguments = bundleOf("TYPE" to type)
    }

    /**
     * Read back from the arguments on each access, so a re-created page sees the same type; null
     * is the value the all-coupons tab passes.
     */
    val type: Int? get() = requireArguments().get("TYPE") as Int?
    override fun inflate(inflater: LayoutInflater, container: ViewGroup?) =
        RecyclerRefreshBinding.inflate(layoutInflater)


    private val viewModel by viewModels<MyCouponViewModel>()

    @Inject
    lateinit var fragmentFactory: FragmentForResultFactory

    private lateinit var genericAdapter: CellListAdapter

    /**
     * 1-based page index shared by initData and the refresh listener: refresh resets it to 1 and
     * load-more advances it before the request.
     */
    private var pageNum = 1

    fun initData() {
        // Requests whatever pageNum holds at call time, so callers must set pageNum first.
        viewModel.getUserCouponList(type,pageNum).observeResult(viewLifecycleOwner) {
            onSuccess = {
                val cells = mutableListOf<Cell>()

                if (it.data?.result?.isEmpty() == true) {
                    // An empty first page clears the list. A later empty page submits nothing and only stops the refresh or load indicator.
                    if (pageNum == 1) {
                        genericAdapter.submitKeyedCells(pageNum, temp = cells) {
                            bindingView.recycler.finishRefreshOrLoad()
                        }
                    } else {
                        bindingView.recycler.finishRefreshOrLoad()
                    }
                } else {
                    // Each returned coupon becomes one row; a null result list gives no rows.
                    val newCells = it.data?.result?.map { item ->
                        UserCouponCell(item)
                    } ?: mutableListOf()

                    if (pageNum == 1) {
                        cells.clear()
                    }

                    cells.addAll(newCells)

                    // The page number is passed alongside the cells, and the indicator stops only
                    // once the submit completes.
                    genericAdapter.submitKeyedCells(
                        pageNum,
                        temp = cells,
                    ) {
                        bindingView.recycler.finishRefreshOrLoad()
                    }
                }
            }
            // Any failure replaces the whole list with a single error row, then shows the
            // service-error toast through the refresh layout's state report.
            onError = {
                genericAdapter.submit(listOf(ErrorCell())) {
                    bindingView.recycler.reportRefreshState {
                        showFragmentToastMessage(resources.getString(R.string.command_service_error))
                    }
                }
            }

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val imageLoader = ImageLoader(this)
        val cellCallbacks =
            CellCallbacks(imageLoader).apply {
                // position indexes the adapter's current list; type is the action the row reports,
                // not the fragment's coupon type, which it shadows here.
                rangeCallback = { position, type ->
                    val item = genericAdapter.currentList[position]
                    when (item) {
                        is UserCouponCell -> {
                            when (type) {
                                0 -> {
                                    //展开状态修改
                                    item.showDetail = !item.showDetail
                                    // Only this row is rebound, so the flip shows without
                                    // resubmitting the list.
                                    genericAdapter.notifyItemChanged(position)
                                }

                                1 -> {
                                    // The coupon travels as an extra; when the details screen
                                    // returns a result, the page at the current pageNum is fetched
                                    // again.
                                    fragmentFactory.launch(Intent(activity, CouponDetailsActivity::class.java).apply {
                                        putExtra("COUPON_DATA",item.coupon)
                                    }){
                                        onResult {
                                            initData()
                                        }
                                    }
                                }
                            }
                        }
                        else -> {
                        }
                    }
                }
            }

        genericAdapter = CellListAdapter(cellCallbacks)
        bindingView.recycler.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = genericAdapter
        }

        bindingView.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Advances before fetching, so initData requests the next page, e.g. page 2
                // becomes page 3.
                pageNum += 1
                initData()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Refresh starts over at page 1, whose result clears or replaces the list.
                pageNum = 1
                initData()
            }
        })

        // First load runs after the adapter exists, since initData's callbacks use it.
        initData()
    }

}
