/*
 * Shows one page of property look records for a single LOOK_TYPE, fetched a page at a time through
 * DorleNiaViewModel and flattened into cells: a date header carrying the record count, followed by
 * one property cell per record. Pull-to-refresh resets the page counter to 1, load-more increments
 * it, and loadList hands the result and page number to the adapter. On failure the handler either
 * rolls the counter back or replaces the list with an error cell. Taps on property cells are
 * routed by view ID to building or estate-book detail, a price screen, agent or customer detail,
 * or feedback records.
 */
package com.cyrotor.centalinemacau.ui.look

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.permission.showHkPrice
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellListAdapter
import app.binding.RefreshRecyclerBinding
import app.buildinglist.EmptyCell
import app.buildinglist.ErrorCell
import image.ImageLoader
import app.property.DorleNiaDateCell
import app.property.DorleNiaPropertyCell
import app.util.KvStore
import app.util.LambdaObserver
import app.util.CallbackPair
import app.util.ResultForwarder
import app.util.finishRefreshOrLoad
import app.util.reportRefreshState
import app.util.scrollRecyclerToTop
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.ResponseResultHeader
import com.cyrotor.centalinemacau.data.response.PropertyDorleNiaHeader
import com.cyrotor.centalinemacau.data.response.PropertyDorleNiaResponse
import com.cyrotor.centalinemacau.ui.building.detail.BuildingDetailActivity
import com.cyrotor.centalinemacau.ui.estatebook.detail.EstateBookDetailActivity
import com.cyrotor.centalinemacau.ui.interaction.agent.detail.AldaVioDetailActivity
import com.cyrotor.centalinemacau.ui.interaction.customer.detail.CustomerInteractionDetailActivity
import com.cyrotor.centalinemacau.ui.look.detail.FeedBackRecordActivity
import com.cyrotor.centalinemacau.widgets.BuildingOffShelveFragment
import dagger.hilt.android.AndroidEntryPoint
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

@AndroidEntryPoint
class DorleNiaFragment : Hilt_DorleNiaFragment<RefreshRecyclerBinding>() {

    /**
     * Scoped to this fragment, so each pager page has its own view model.
     */
    private val viewModel: DorleNiaViewModel by viewModels()
    /**
     * Shared between the refresh listener, which changes it, and the loadList handlers, which read
     * it when a response arrives.
     */
    private var page = 1
    private var lookType = 1
    /**
     * Falls back to an empty string when there are no arguments or no such key; the activity above
     * only sets LOOK_TYPE.
     */
    private val userKeyId by lazy { arguments?.getString("USER_KEY_ID") ?: "" }

    private lateinit var genericAdapter: CellListAdapter

    /**
     * The request uses the page parameter, while the success and error handlers read the field
     * this.page at the time they run.
     */
    private fun loadList(page: Int, lookType: Int) {
        val liveData = viewModel.queryPropertyLook(page, lookType, userKeyId)
        val callbacks = CallbackPair<ResponseResult<ResponseResultHeader<PropertyDorleNiaHeader>>>()
        callbacks.onSuccess { finalResult: ResponseResult<ResponseResultHeader<PropertyDorleNiaHeader>> ->
            val header = finalResult.data
            if (header != null) {
                val result = header.result
                val cellList = mutableListOf<Cell>()
                result?.forEach { item ->
                    val data = item.data
                    // Records with null or empty data produce no cells at all, not even a date
                    // header.
                    if (!data.isNullOrEmpty()) {
                        val cells = mutableListOf<Cell>()
                        // For example, a record with three items gives a header of its lookDate
                        // followed by " (3個)".
                        cellList.add(DorleNiaDateCell(item.lookDate + " (${data.size}" + "個)"))
                        data.forEach {
                            cells.add(DorleNiaPropertyCell(it))
                        }
                        cellList.addAll(cells)
                    }
                }
                // The placeholder appears only on the first page, so an empty later page just
                // appends nothing.
                if ((cellList.isEmpty()) && this.page == 1) cellList.add(EmptyCell())
                genericAdapter.appendCells(cellList, this.page) {
                    // Assumes 20 records per page. With a total of 45, page 2 checks 45 > 40, so
                    // more can load; page 3 checks 45 > 60, so loading stops.
                    bindingView.recyclerView.finishRefreshOrLoad(header.total > 20 * this.page)
                }
            }
        }
        callbacks.onError {
            // Code -1 undoes the increment made by load-more, so the same page is requested next
            // time; the counter never drops below 1. Any other code discards the list for a single
            // error cell.
            bindingView.recyclerView.reportRefreshState { code ->
                // -1 rolls back the page counter, anything else shows the error cell
                if (code == -1) {
                    if (this.page > 1) this.page--
                } else {
                    genericAdapter.replaceCells(mutableListOf(ErrorCell())) {}
                }
            }
        }
        // Each call observes the LiveData returned by that call, with the fragment rather than its
        // view as lifecycle owner.
        liveData.observe(this, LambdaObserver(ResultForwarder(callbacks)))
    }

    /**
     * Inflates with the fragment's own layoutInflater; the container is not used.
     */
    override fun inflate(inflater: LayoutInflater, container: ViewGroup?) =
        RefreshRecyclerBinding.inflate(layoutInflater)

    /**
     * Opens building detail with the property number, a flag to show notes and photos, and the
     * sell type as rental type.
     */
    private fun openBuildingDetail(data: PropertyDorleNiaResponse) {
        val bundle = bundleOf(
            "PROPERTY_ID" to data.propertyNo,
            "IS_SHOW_NOTES_AND_PHOTO" to true,
            "RENTAL_TYPE" to data.sellType,
        )

        // Uses the staff key when it is non-empty, otherwise the stored USER_KEY_ID. AGENT_KEY_ID
        // is added only if one of them is non-empty.
        val keyId = data.staff?.staff?.keyId.let {
            if (!it.isNullOrEmpty()) {
                it
            } else KvStore.getString("USER_KEY_ID")
        }
        if (!keyId.isNullOrEmpty()) bundle.putString("AGENT_KEY_ID", keyId)
        startActivity(Intent(requireContext(), BuildingDetailActivity::class.java).putExtras(bundle))
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getInt returns 0 for a missing key, so the fallback to 1 applies only when arguments is
        // null.
        lookType = arguments?.getInt("LOOK_TYPE") ?: 1
        // The fourth tab's LOOK_TYPE 4 is sent to the view model as 0.
        if (lookType == 4) lookType = 0
        bindingView.recyclerView.let {
            val callbacks = CellCallbacks(ImageLoader(this))
            // Receives the adapter position and a view ID; only DorleNiaPropertyCell items react,
            // and view IDs other than 0 to 3 do nothing.
            callbacks.onRangeChanged { position, viewID ->
                val item = genericAdapter.currentList[position]
                if (item is DorleNiaPropertyCell) {
                    val data = item.property
                    when (viewID) {
                        0 -> {
                            // A null or non-zero buildingStatus only shows the dialog, with an
                            // empty callback, so nothing navigates.
                            if (data.buildingStatus == null || data.buildingStatus != 0) {
                                BuildingOffShelveFragment(2) { }.show(parentFragmentManager, "")
                            } else {
                                // When the current and stored sell types differ, the dialog is
                                // shown first and its callback performs the same routing as the
                                // matching case below.
                                if (data.sellType != data.sellTypeIng) {
                                    BuildingOffShelveFragment(2) {
                                        when (data.sellType) {
                                            "S", "售", "放售" -> {
                                                // Elvis binds tighter than ==, so a null type
                                                // becomes -1 and falls through to building detail;
                                                // only type 1 opens estate-book detail.
                                                if (data.type ?: -1 == 1) {
                                                    val bundle = bundleOf(
                                                        "KEY_ID" to data.propertyNo,
                                                        "ESTATES_NAME" to data.building)
                                                    startActivity(
                                                        Intent(
                                                            requireContext(),
                                                            EstateBookDetailActivity::class.java
                                                        ).putExtras(bundle)
                                                    )
                                                } else {
                                                    openBuildingDetail(data)
                                                }
                                            }
                                            else -> {
                                                openBuildingDetail(data)
                                            }
                                        }
                                    }.show(parentFragmentManager, "")
                                } else {
                                    when (data.sellType) {
                                        "S", "售", "放售" -> {
                                            // Same routing as in the dialog callback: for sale
                                            // codes, type 1 opens estate-book detail with
                                            // propertyNo as KEY_ID, and everything else opens
                                            // building detail.
                                            if (data.type ?: -1 == 1) {
                                                val bundle = bundleOf(
                                                    "KEY_ID" to data.propertyNo,
                                                    "ESTATES_NAME" to data.building)
                                                startActivity(
                                                    Intent(
                                                        requireContext(),
                                                        EstateBookDetailActivity::class.java
                                                    ).putExtras(bundle)
                                                )
                                            } else {
                                                openBuildingDetail(data)
                                            }
                                        }
                                        else -> {
                                            openBuildingDetail(data)
                                        }
                                    }
                                }
                            }
                        }
                        1 -> {
                            requireActivity().showHkPrice()
                        }
                        2 -> {
                            // Staff takes priority over customer; with neither set, the tap does
                            // nothing.
                            if (data.staff != null) {
                                val bundle = bundleOf("AGENT_INFO" to data.staff)
                                startActivity(
                                    Intent(
                                        requireContext(),
                                        AldaVioDetailActivity::class.java
                                    ).putExtras(bundle)
                                )
                            } else if (data.customer != null) {
                                val bundle = bundleOf(
                                    "CUSTOMER_INFO" to data.customer,
                                    "SHOW_HISTORY" to false
                                )
                                startActivity(
                                    Intent(
                                        requireContext(),
                                        CustomerInteractionDetailActivity::class.java
                                    ).putExtras(bundle)
                                )
                            }
                        }
                        3 -> {
                            // Passes keyId as PROPERTY_ID, whereas openBuildingDetail passes
                            // propertyNo under the same key.
                            val bundle = bundleOf("PROPERTY_ID" to data.keyId)
                            startActivity(
                                Intent(
                                    requireContext(),
                                    FeedBackRecordActivity::class.java
                                ).putExtras(bundle)
                            )
                        }
                    }
                }
            }
            // Assigned after the click callbacks are built but before any load can run, since
            // loadList and the click handler both read this lateinit field.
            genericAdapter = CellListAdapter(callbacks)
            it.adapter = genericAdapter
            it.layoutManager = LinearLayoutManager(requireContext())
        }

        bindingView.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Incremented before the request; the error handler decrements it again on code
                // -1.
                page += 1
                loadList(page, lookType)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Resets to the first page, which makes the empty-cell check and the adapter treat
                // the result as a fresh list.
                page = 1
                loadList(page, lookType)
            }
        })

        // Runs once the adapter and listeners are in place.
        bindingView.recyclerView.scrollRecyclerToTop()

    }
}
