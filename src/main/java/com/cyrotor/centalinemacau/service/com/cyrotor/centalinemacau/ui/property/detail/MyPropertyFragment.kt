/*
 * Shows a paged list of records for one property number, built from browse, look, follow or
 * transaction responses depending on the type argument. onViewCreated creates the cell adapter,
 * wires the refresh layout and makes the first request. initData then asks PropertyViewModel for
 * the current page and observes the reply. Each content listener turns the items into cells, moves
 * the shared page counter forward while the total exceeds what has been fetched, and submits the
 * cells keyed by the requested page. Pull-to-refresh resets the counter to 1, load-more reuses the
 * value the last reply already advanced, and a failed request replaces the list with a single
 * ErrorCell.
 */
package com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.property.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellListAdapter
import app.binding.RecyclerRefreshBinding
import app.buildinglist.ErrorCell
import app.telvatia.BrowseCell
import app.telvatia.FollowCell
import app.telvatia.LookCell
import app.telvatia.TransactionCell
import app.telvatia.TransactionTitleCell
import app.util.CallbackPair
import app.util.LambdaObserver
import app.util.ResultForwarder
import app.util.finishRefreshOrLoad
import app.util.reportRefreshState
import app.util.showFragmentToastMessage
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.ResponseResultHeader
import com.cyrotor.centalinemacau.data.response.BuildingPropertyBrowseResponse
import com.cyrotor.centalinemacau.data.response.BuildingPropertyFollowResponse
import com.cyrotor.centalinemacau.data.response.BuildingPropertyLookResponse
import com.cyrotor.centalinemacau.data.response.BuildingPropertyTransactionResponse
import com.cyrotor.centalinemacau.ui.property.PropertyViewModel
import coupon.UserCouponCell
import dagger.hilt.android.AndroidEntryPoint
import image.ImageLoader
import app.permission.FragmentForResultFactory
import javax.inject.Inject
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

/**
 * The type argument picks a branch in initData; only 0 to 3 have one, so the default of -1 or any
 * other value sends no request and leaves the list empty.
 */
@AndroidEntryPoint
class MyPropertyFragment(type: Int = -1, propertyNo: String = "") :
    Hilt_MyPropertyFragment<RecyclerRefreshBinding>() {

    init {
        // Kept in the arguments, which the framework hands back to the page that it re-creates
        // through the no-argument constructor (rotation, process restore).
        arguments = bundleOf("TYPE" to type, "PROPERTY_NO" to propertyNo)
    }

    /**
     * Both getters read the arguments bundle on each access; init always fills it, so
     * requireArguments does not throw here, and a missing number reads as an empty string.
     */
    val type: Int get() = requireArguments().getInt("TYPE")
    val propertyNo: String get() = requireArguments().getString("PROPERTY_NO").orEmpty()

    /**
     * Scoped to this fragment, so the view model and its data outlive view re-creation but not the
     * fragment itself.
     */
    private val viewModel by viewModels<PropertyViewModel>()


    @Inject
    lateinit var fragmentFactory: FragmentForResultFactory

    /**
     * The next page to request. Only a successful non-empty reply advances it, and onRefresh
     * resets it. It is a plain field and is not saved in the arguments, so a fragment re-created
     * by the framework starts again at 1.
     */
    private var page = 1

    /**
     * Assigned in onViewCreated before the first initData call, because the listeners below use
     * it; reaching it earlier would throw for an uninitialized lateinit.
     */
    private lateinit var genericAdapter: CellListAdapter


    override fun inflate(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = RecyclerRefreshBinding.inflate(layoutInflater)

    /**
     * Called from onViewCreated, onLoadMore and onRefresh. Each call registers a new observer on
     * whatever the view model returns for the current page, tied to the view's lifecycle.
     */
    fun initData() {
        // page only changes when a reply arrives, so two calls made before the first reply both
        // capture and request the same page.
        val requestedPage = page
        // All four branches follow the same rule: stop on an empty result, advance page while
        // total exceeds page * 20, then submit the cells under the page that was requested.
        // Changing the page size here means changing it in every branch.
        when (type) {
            0 -> {
                viewModel.getPagedListBrowserHistory(
                    page , propertyNo
                ).observe(
                    viewLifecycleOwner,
                    LambdaObserver(
                        ResultForwarder(
                            CallbackPair<ResponseResult<ResponseResultHeader<BuildingPropertyBrowseResponse>>>().apply {
                                setContentListener { res ->
                                    val list = ArrayList<Cell>()
                                    // This is true only when data and result are both present and
                                    // the list is empty. A null data or null result goes to the
                                    // else branch, which then submits an empty cell list.
                                    if (res.data?.result?.isEmpty() == true) {
                                        // An empty page stops the spinner but submits nothing and
                                        // does not mark the end of the data, so cells already on
                                        // screen stay.
                                        bindingView.recycler.finishRefreshOrLoad()
                                    } else {
                                        val newList = arrayListOf<Cell>()
                                        res.data?.let { item ->
                                            item.result?.let {
                                                // each page holds 20 items; stop loading more once all are shown
                                                if (item.total > page * 20) {
                                                    // With a total of 45: after page 1, 45 > 20 moves to
                                                    // 2; after page 2, 45 > 40 moves to 3; after page 3,
                                                    // 45 > 60 fails and load-more is closed.
                                                    page += 1
                                                } else {
                                                    // The comparison is strict, so a total of exactly 40
                                                    // closes load-more after page 2 rather than asking
                                                    // for an empty page 3.
                                                    bindingView.refreshLayout.finishLoadMoreWithNoMoreData()
                                                }

                                                // The cells keep the order of the response's result
                                                // list.
                                                it.forEach { newBuilding ->
                                                    newList.add(
                                                        BrowseCell(
                                                           newBuilding
                                                        )
                                                    )
                                                }
                                            }
                                        }
                                        if (page == 1) {
                                            list.clear()
                                        }

                                        list.addAll(newList)

                                        // The cells are passed together with the page that was
                                        // requested, not the one already advanced for the next
                                        // request.
                                        genericAdapter.submitKeyedCells(requestedPage, list) {

                                            // Passed as the completion block of the submission, so
                                            // the refresh or load indicator is finished from
                                            // there.
                                            bindingView.recycler.finishRefreshOrLoad()
                                        }
                                    }
                                }
                                // Any failure replaces everything shown with one ErrorCell, even
                                // pages already loaded. page is left as it was, so the next
                                // load-more asks for the same page again.
                                setErrorListener {
                                    genericAdapter.submit(
                                        listOf(ErrorCell())
                                    ) {
                                        // The toast is raised inside the block handed to
                                        // reportRefreshState, so when it appears depends on that
                                        // helper.
                                        bindingView.recycler.reportRefreshState {

                                            showFragmentToastMessage(resources.getString(R.string.command_service_error)
                                            )
                                        }
                                    }
                                }
                            }
                        )
                    )
                )
            }

            1 -> {
                // Follows the same rules as branch 0 but checks the total before building the
                // cells. The page only advances when result is non-null; a null result leaves it
                // unchanged and submits an empty list.
                viewModel.getPagedListTakelook(
                    page , propertyNo
                ).observe(
                    viewLifecycleOwner,
                    LambdaObserver(
                        ResultForwarder(
                            CallbackPair<ResponseResult<ResponseResultHeader<BuildingPropertyLookResponse>>>().apply {
                                // Each reply builds a fresh local list, so what is submitted is
                                // only this reply's cells under requestedPage.
                                setContentListener { res ->
                                    val list = ArrayList<Cell>()
                                    if (res.data?.result?.isEmpty() == true) {
                                        bindingView.recycler.finishRefreshOrLoad()
                                    } else {
                                        res.data?.let {
                                            // With no result list, neither the counter nor the
                                            // no-more-data state changes, and the spinner is
                                            // finished by the submit callback below.
                                            if (it.result != null) {
                                                if (it.total > page * 20) {
                                                    page += 1
                                                } else {
                                                    bindingView.refreshLayout.finishLoadMoreWithNoMoreData()
                                                }
                                            }
                                        }
                                        val newList = arrayListOf<Cell>()
                                        // Each item becomes one LookCell, in response order.
                                        res.data?.result?.forEach { newBuilding ->
                                            newList.add(
                                                LookCell(
                                                   newBuilding
                                                )
                                            )
                                        }
                                        if (page == 1) {
                                            list.clear()
                                        }
                                        list.addAll(newList)

                                        genericAdapter.submitKeyedCells(requestedPage, list) {

                                            bindingView.recycler.finishRefreshOrLoad()
                                        }
                                    }
                                }
                                setErrorListener {
                                    genericAdapter.submit(
                                        listOf(ErrorCell())
                                    ) {
                                        bindingView.recycler.reportRefreshState {

                                            showFragmentToastMessage(resources.getString(R.string.command_service_error)
                                            )
                                        }
                                    }
                                }
                            }
                        )
                    )
                )
            }

            2 -> {
                // Same flow as branch 1, with the replies turned into FollowCell entries.
                viewModel.getRopertyFollow(
                    page , propertyNo
                ).observe(
                    viewLifecycleOwner,
                    LambdaObserver(
                        ResultForwarder(
                            CallbackPair<ResponseResult<ResponseResultHeader<BuildingPropertyFollowResponse>>>().apply {
                                setContentListener { res ->
                                    val list = ArrayList<Cell>()
                                    if (res.data?.result?.isEmpty() == true) {
                                        bindingView.recycler.finishRefreshOrLoad()
                                    } else {
                                        res.data?.let {
                                            if (it.result != null) {
                                                // The total from the server, not the size of this
                                                // page, decides whether more can be loaded. A short
                                                // page with a larger total still advances.
                                                if (it.total > page * 20) {
                                                    page += 1
                                                } else {
                                                    bindingView.refreshLayout.finishLoadMoreWithNoMoreData()
                                                }
                                            }
                                        }
                                        val newList = arrayListOf<Cell>()
                                        // Each item becomes one FollowCell, in response order.
                                        res.data?.result?.forEach { newBuilding ->
                                            newList.add(
                                                FollowCell(
                                                   newBuilding
                                                )
                                            )
                                        }
                                        if (page == 1) {
                                            list.clear()
                                        }
                                        list.addAll(newList)
                                        genericAdapter.submitKeyedCells(requestedPage, list) {
                                            bindingView.recycler.finishRefreshOrLoad()
                                        }
                                    }
                                }
                                // Same error handling as the other branches: one ErrorCell
                                // replaces the list and the page counter is left untouched.
                                setErrorListener {
                                    genericAdapter.submit(
                                        listOf(ErrorCell())
                                    ) {
                                        bindingView.recycler.reportRefreshState {

                                            showFragmentToastMessage(resources.getString(R.string.command_service_error)
                                            )
                                        }
                                    }
                                }
                            }
                        )
                    )
                )
            }

            3 -> {
                // Same paging as branch 0, but the element type is nullable and page 1 starts with
                // a title cell.
                viewModel.getRopertyTransaction(
                    page , propertyNo
                ).observe(
                    viewLifecycleOwner,
                    LambdaObserver(
                        ResultForwarder(
                            CallbackPair<ResponseResult<ResponseResultHeader<BuildingPropertyTransactionResponse?>>>().apply {
                                setContentListener { res ->
                                    val list = ArrayList<Cell>()
                                    if (res.data?.result?.isEmpty() == true) {
                                        bindingView.recycler.finishRefreshOrLoad()
                                    } else {
                                        val newList = arrayListOf<Cell>()
                                        // This is checked before the counter is advanced below, so
                                        // here page still equals requestedPage. Only a first-page
                                        // reply, including one after pull-to-refresh, starts with
                                        // TransactionTitleCell.
                                        if (page == 1) {
                                            newList.add(TransactionTitleCell())
                                        }
                                        res.data?.let { item ->
                                                item.result?.let {
                                                    // The total still counts any null items, so
                                                    // filtering them out does not change when load-more
                                                    // stops.
                                                    if (item.total > page * 20) {
                                                        page += 1
                                                    } else {
                                                        bindingView.refreshLayout.finishLoadMoreWithNoMoreData()
                                                    }
                                                    // Null entries are dropped rather than turned into
                                                    // cells, so a page can yield fewer than 20
                                                    // TransactionCell entries.
                                                    it.filterNotNull().forEach { newBuilding ->
                                                        newList.add(
                                                            TransactionCell(
                                                               newBuilding
                                                            )
                                                        )
                                                    }
                                                }
                                            }
                                        if (page == 1) {
                                            list.clear()
                                        }
                                        list.addAll(newList)
                                        genericAdapter.submitKeyedCells(requestedPage, list) {
                                            bindingView.recycler.finishRefreshOrLoad()
                                        }
                                    }
                                }
                                // As in the other branches, a failure also wipes out the title
                                // cell and any transaction pages already shown.
                                setErrorListener {
                                    genericAdapter.submit(
                                        listOf(ErrorCell())
                                    ) {
                                        bindingView.recycler.reportRefreshState {
                                            showFragmentToastMessage(resources.getString(R.string.command_service_error)
                                            )
                                        }
                                    }
                                }
                            }
                        )
                    )
                )
            }
        }
    }

    /**
     * The order matters here: the adapter and layout manager must exist before the first initData,
     * and the refresh listener must be set before the user can pull.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // The callbacks carry an ImageLoader built on this fragment and are shared with the
        // adapter created below.
        val callbacks = CellCallbacks(ImageLoader(this)).apply {
            onRangeChanged { position, _ ->
                when (val cell = genericAdapter.currentList[position]) {

                    is UserCouponCell -> {
                    }
                }
            }
        }

        // Created again each time the view is created, so a re-created view starts with an empty
        // adapter even though page keeps its old value.
        genericAdapter = CellListAdapter(callbacks)
        bindingView.recycler.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = genericAdapter
        }

        // One listener serves both gestures; they differ only in whether page is reset before the
        // request.
        bindingView.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // page already points past the last loaded page, because the previous reply
                // advanced it, so this asks for the next one.
                initData()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // The reset comes before initData so that requestedPage captures 1 and the
                // transaction branch adds its title cell again.
                page = 1
                initData()
            }
        })

        // The first load uses page as it stands: 1 for a new fragment, but whatever earlier
        // replies left when only the view was re-created.
        initData()
    }

}
