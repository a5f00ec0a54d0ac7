package com.cyrotor.centalinemacau.ui.home.homebottom

import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellListAdapter
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.recyclerview.widget.LinearLayoutManager
import app.home.HomeBuildingCell
import app.home.HomeCopyrightCellType
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.response.BuildingListHeader
import com.cyrotor.centalinemacau.ui.building.detail.BuildingDetailActivity
import com.cyrotor.centalinemacau.ui.home.HomeViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.binding.RefreshListBinding
import image.ImageLoader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import app.util.CallbackPair
import app.util.LambdaObserver
import app.util.ResultForwarder

@AndroidEntryPoint
class HomeLatestFragment : Hilt_HomeLatestFragment<RefreshListBinding>() {

    override fun inflate(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ) = RefreshListBinding.inflate(layoutInflater)

    /**
     * Scoped to the activity's ViewModelStore with the activity's default factory, so every
     * fragment in that activity that asks for HomeViewModel this way gets the same instance.
     */
    private val viewModel by createViewModelLazy(
        HomeViewModel::class,
        HomeLatestViewModelStoreProvider(this),
        HomeLatestViewModelFactoryProvider(this)
    )

    /**
     * Next page to request; starts at 1 and is changed only by onLoadMore, the error rollback and
     * onViewCreated.
     */
    private var page = 1
    /**
     * Lazy, so a single footer instance is created once and reused; handleResult relies on it
     * being the last cell so it can drop it before appending a later page.
     */
    private val footer by lazy { HomeLatestFooterFactory.create() }
    /**
     * Every cell shown so far, grown page by page and handed to the adapter whole.
     */
    private val items = mutableListOf<Cell>()
    val temp = items
    private lateinit var homeAdapter: CellListAdapter

    /**
     * Requests the current page with 2 as the second argument and observes the result tied to
     * viewLifecycleOwner, so the observer stops once the view is destroyed; every call registers
     * another observer.
     */
    private fun loadData() {
        viewModel.homeBuildingList(page, 2)
            .observe(
                viewLifecycleOwner,
                LambdaObserver(
                    ResultForwarder(
                        CallbackPair<ResponseResult<BuildingListHeader>>().apply {
                            setContentListener {
                                handleResult(it)
                                // fewer than five results turns off loading more
                                if ((it.data?.result?.count() ?: 0) < 5) {
                                    // A page shorter than five means the list has ended, so this
                                    // turns off further load-more; a null data or result counts
                                    // as an empty page, after handleResult has already skipped it.
                                    bindingView.refreshLayout.setEnableLoadMore(false)
                                }
                            }
                            setErrorListener {
                                // On error page is rolled back, so the next load-more asks for
                                // the failed page again.
                                if (page > 1) page -= 1
                                updateRefreshState()
                            }
                        },
                    ),
                ),
            )
    }

    /**
     * Worked example: page 1 with 10 buildings gives 10 cells plus the footer, 11 items; page 2
     * with 5 drops the footer to 10, adds 5, then the footer again for 16. The size check keeps
     * the removal from running when the list holds only one cell.
     */
    private fun handleResult(it: ResponseResult<BuildingListHeader>) {
        // drop the footer before appending the next page
        if (page > 1)
            if (items.size > 1) {
                items.removeLast()
            }

        it.data?.result?.forEach {
            items.add(HomeBuildingCell(it))
        }

        // The footer is appended after every page, including an empty one, so a successful load
        // always leaves it as the last cell.
        items.add(footer)
        // Sends the full accumulated list each time rather than only the new page, with a
        // completion callback that does nothing.
        homeAdapter.submitKeyedCells(0, items, HomeLatestNoopCallback)
        updateRefreshState()
    }

    private fun onLoadMore(refresh: RefreshLayout) {
        // Pages count from 1 and go up here; a failed load steps back and a new view starts again at 1.
        page += 1
        loadData()
    }

    /**
     * Ends whichever gesture the layout is showing once a load finishes or fails; after a refresh
     * it also scrolls back to the top, and in any other state it leaves the layout alone.
     */
    private fun updateRefreshState() {
        when (bindingView.refreshLayout.state) {
            RefreshState.Refreshing -> {
                bindingView.refreshLayout.finishRefresh()
                bindingView.recyclerView.scrollToPosition(0)
            }

            RefreshState.Loading -> {
                bindingView.refreshLayout.finishLoadMore()
            }

            else -> {
                // do nothing
            }
        }
    }

    /**
     * Completion callback for submitKeyedCells; invoking it has no effect.
     */
    private object HomeLatestNoopCallback : () -> Unit {
        override fun invoke() = noop()
        fun noop() = Unit
    }

    private object HomeLatestFooterFactory {
        fun create() = HomeCopyrightCellType()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // homeAdapter has to be assigned before loadData runs, because handleResult uses this
        // lateinit property and would throw if it were still unset.
        homeAdapter = CellListAdapter(
            HomeLatestActivityAdapter(requireActivity(), ImageLoader(this)).apply {
                // Only building cells open the detail screen; a tap on the footer or on any other
                // cell type is ignored.
                onPositionSelected { position: Int ->
                    if (homeAdapter.currentList[position] is HomeBuildingCell)
                        Intent(
                            requireContext(),
                            BuildingDetailActivity::class.java,
                        ).apply {
                            // The property id is passed as a string, and the building's sellType
                            // fills both type extras.
                            val bundle = bundleOf(
                                "PROPERTY_ID" to (homeAdapter.currentList[position] as HomeBuildingCell).building.id.toString(),
                                "RENTAL_TYPE" to (homeAdapter.currentList[position] as HomeBuildingCell).building.sellType,
                                "SALE_TYPE" to (homeAdapter.currentList[position] as HomeBuildingCell).building.sellType
                            )
                            bundle?.let { putExtras(it) }
                            startActivity(this)
                        }
                }
            }
        )
        bindingView.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        bindingView.recyclerView.adapter = homeAdapter

        bindingView.refreshLayout.setOnLoadMoreListener { onLoadMore(it) }

        // The fragment can outlive its view, so a recreated view starts from an empty list and
        // page 1 instead of appending to the previous view's cells.
        items.clear()
        page = 1
        homeAdapter.submitInitCell()

        loadData()
    }

    /**
     * Invoked lazily by createViewModelLazy on the first access of viewModel; requireActivity
     * throws if the fragment is not attached by then.
     */
    private class HomeLatestViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
        override fun invoke() = fragment.requireActivity().viewModelStore
    }

    private class HomeLatestViewModelFactoryProvider(
        private val fragment: Fragment,
    ) : () -> ViewModelProvider.Factory {
        override fun invoke() =
            fragment.requireActivity().defaultViewModelProviderFactory
    }

    /**
     * Cell callbacks that expose the activity given at construction through the activity2
     * override.
     */
    class HomeLatestActivityAdapter(
        private val activity1: FragmentActivity,
        imageLoader: ImageLoader,
    ) : CellCallbacks(imageLoader) {
        override val activity2: FragmentActivity?
            get() = activity1
    }
}
