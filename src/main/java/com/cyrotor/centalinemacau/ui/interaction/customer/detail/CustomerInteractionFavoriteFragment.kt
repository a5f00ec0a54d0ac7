/*
 * Shows a paged list of one customer's property interaction records, opens a property's detail
 * screen, adds a take-look record through a date picker and then a feedback dialog, and reaches
 * the customer by IM or by phone. onViewCreated reads the customer and user key from the
 * arguments, builds the adapter whose row callbacks branch on an action type, and wires the
 * refresh layout so that refresh and load-more both call loadInteractions. All of these share the
 * page counter. loadInteractions appends each page's cells and rolls the counter back when a load
 * fails. If the arguments carry no customer, the first response header supplies it.
 */
package com.cyrotor.centalinemacau.ui.interaction.customer.detail

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.CellCallbacks
import app.adapter.CellListAdapter
import app.buildinglist.EmptyCell
import app.buildinglist.ErrorCell
import app.chat2.openQrChat
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.response.CustomerInteractionListHeader
import com.cyrotor.centalinemacau.data.response.CustomerResponse
import com.cyrotor.centalinemacau.data.response.PropertyDorleNiaResponse
import com.cyrotor.centalinemacau.data.response.PropertyLookRecordResponse
import com.cyrotor.centalinemacau.ui.building.detail.BuildingDetailActivity
import com.cyrotor.centalinemacau.ui.onehand.detail.OneHandDetailActivity
import com.cyrotor.centalinemacau.vm.SearchHistoryViewModel
import com.cyrotor.centalinemacau.widgets.BuildingOffShelveFragment
import com.cyrotor.centalinemacau.widgets.TakeLookDateFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import dagger.hilt.android.AndroidEntryPoint
import app.binding.CardRefreshListBinding
import image.ImageLoader
import javax.inject.Inject
import app.permission.FragmentForResultFactory
import app.permission.showHkPrice
import app.propertyhistory.PropertyHistoryCell
import app.util.CallbackPair
import app.util.KvStore
import app.util.LambdaObserver
import app.util.ResultForwarder
import app.util.dialPhone
import app.util.finishRefreshOrLoad
import app.util.reportRefreshState
import app.util.scrollRecyclerToTop
import app.util.setOnDebouncedClickListener
import app.util.showFragmentToastMessage

/**
 * Favorites tab of the customer interaction detail.
 */
@AndroidEntryPoint
class CustomerInteractionFavoriteFragment : Hilt_CustomerInteractionFavoriteFragment<CardRefreshListBinding>() {

    /**
     * Used only when the first card opens a QR chat.
     */
    @Inject
    lateinit var fragmentForResultFactory: FragmentForResultFactory

    /**
     * Both view models come from viewModels(), so they are scoped to this fragment.
     */
    private val detailViewModel: CustomerInteractionDetailViewModel by viewModels()
    private val searchHistoryViewModel: SearchHistoryViewModel by viewModels()

    /**
     * Assigned in onViewCreated; the row callbacks and loadInteractions read it, so they must not
     * run before onViewCreated.
     */
    private lateinit var genericAdapter: CellListAdapter

    /**
     * Filled from the "CUSTOMER_INFO" argument, or later by loadInteractions from the response
     * header. Its keyId takes priority over userKeyId when loading.
     */
    private  var customer: CustomerResponse? =null

    /**
     * Read from the "USER_KEY_ID" argument and used only when the customer's keyId is null or
     * empty.
     */
    private var userKeyId: String? = null

    /**
     * Page number, starting at 1, shared by refresh, load-more and the result handlers. Refresh
     * resets it to 1, load-more raises it before the request, and a failed load lowers it again.
     */
    private var page = 1

    override fun inflate(inflater: LayoutInflater, container: ViewGroup?): CardRefreshListBinding {
        return CardRefreshListBinding.inflate(inflater, container, false)
    }
    /**
     * 添加带看单
     */
    fun submitFeedback(it: PropertyDorleNiaResponse,date: Long) {
        // The request is sent only from the dialog's callback, so dismissing the dialog without
        // feedback sends nothing. With no customer known, an empty key is sent.
        CustomerFeedbackFragment { feedback ->
            detailViewModel.addTakeLook(customer?.keyId ?: "",it,date, feedback).observe(this, LambdaObserver(ResultForwarder(CallbackPair<ResponseResult<PropertyLookRecordResponse>>().apply {
                setContentListener {
                    this@CustomerInteractionFavoriteFragment.showFragmentToastMessage("" + it.data?.value)
                }
                setErrorListener {
                    this@CustomerInteractionFavoriteFragment.showFragmentToastMessage(resources.getString(R.string.command_service_error))
                }
            })))
        }.show(childFragmentManager, "CustomerFeedbackFragment")

    }



    /**
     * Reads the arguments, builds the list and its row actions, wires both contact cards and the
     * refresh layout, then scrolls the list to the top.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Assigns only when the argument exists, so a missing argument leaves customer null for
        // loadInteractions to fill.
        arguments?.getParcelable<CustomerResponse>("CUSTOMER_INFO")?.let {
            this.customer = it
        }

        userKeyId = arguments?.getString("USER_KEY_ID")



        bindingView.recyclerView.apply {
            // Each row callback gives a position and an action type: 0 opens the property, 1 shows
            // the HK price, and 2 starts a take-look. Any other type does nothing.
            genericAdapter = CellListAdapter(CellCallbacks(ImageLoader(this@CustomerInteractionFavoriteFragment)).apply {
                onRangeChanged { position, type ->

                    when (type) {
                        0 -> {
                            // The position indexes the adapter's current list; only
                            // PropertyHistoryCell rows react, so empty and error cells ignore
                            // taps.
                            val item = genericAdapter.currentList[position]
                            if (item is PropertyHistoryCell) {

                                // Any buildingStatus other than 0 shows the off-shelf dialog and
                                // returns, so no detail screen opens.
                                if (item.interaction.buildingStatus != 0) {
                                    BuildingOffShelveFragment(2) {

                                    }.show(parentFragmentManager, "")
                                    return@onRangeChanged
                                }
                                // The sale values "放售", "售" and "S" get sale handling. Every other
                                // sellType opens BuildingDetailActivity with the same three
                                // extras.
                                when (item.interaction.sellType) {
                                    "放售", "售", "S" -> {
                                        // A sale item of type 1 opens OneHandDetailActivity by
                                        // propertyNo and returns early. Example: sellType "S" with
                                        // type 1 goes there; with type 2 or a null type it falls
                                        // through to BuildingDetailActivity.
                                        if ((item.interaction?.type ?: -1) == 1) {
                                            //房源
                                            val bundle = bundleOf(
                                                "FOCUS_CODE" to item.interaction.propertyNo
                                            )
                                            val intent = Intent(requireContext(), OneHandDetailActivity::class.java)
                                            if (bundle != null) intent.putExtras(bundle)
                                            startActivity(intent)
                                            return@onRangeChanged
                                        }
                                        // The agent key comes from KvStore, not from this
                                        // fragment's userKeyId argument.
                                        val bundle = bundleOf(
                                            "PROPERTY_ID" to item.interaction?.keyId,
                                            "AGENT_KEY_ID" to KvStore.getString("USER_KEY_ID"),
                                            "RENTAL_TYPE" to item.interaction?.sellType
                                        )
                                        val intent = Intent(requireContext(), BuildingDetailActivity::class.java)
                                        if (bundle != null) intent.putExtras(bundle)
                                        startActivity(intent)
                                    }

                                    else -> {
                                        val bundle = bundleOf(
                                            "RENTAL_TYPE" to item.interaction?.sellType,
                                            "PROPERTY_ID" to item.interaction?.keyId,
                                            "AGENT_KEY_ID" to KvStore.getString("USER_KEY_ID"),
                                        )
                                        val intent = Intent(requireContext(), BuildingDetailActivity::class.java)
                                        if (bundle != null) intent.putExtras(bundle)
                                        startActivity(intent)
                                    }
                                }
                            }

                        }

                        1->{
                            requireActivity().showHkPrice()
                        }

                        2 -> {
                            // The date is picked first. Its callback passes the timestamp to
                            // submitFeedback, which then asks for feedback before sending.
                            val item = genericAdapter.currentList[position]
                            if (item is PropertyHistoryCell) {
                                //添加带看单
                                val calendarDialogFragment = TakeLookDateFragment { timestamp ->
                                    submitFeedback(item.interaction, timestamp)
                                }
                                calendarDialogFragment.show(childFragmentManager, "CalendarDialogFragment")
                            }

                        }
                    }

                }
            })
            adapter = genericAdapter
            layoutManager = LinearLayoutManager(requireContext())
        }

        // Does nothing when there is no customer or the customer has no IM account.
        bindingView.cardFirst.setOnDebouncedClickListener {
            //IM
            customer?.let { c ->
                c.imAccount()?.let { account ->
                    openQrChat(fragmentForResultFactory, account)

                }

            }

        }

        // Offers two dial options; choosing the first puts a leading "0" before the number.
        bindingView.cardSecond.setOnDebouncedClickListener {
            //电话
            MaterialAlertDialogBuilder(requireContext())
                .setItems(arrayOf("加撥0", "正常撥打"), DialogInterface.OnClickListener { _, which ->

                    val customerMobile = "${customer?.mobileArea}${customer?.mobileNumber}"
                    // The number is saved to search history, without the added "0", under this
                    // class's simple name and type 40 before dialing.
                    searchHistoryViewModel.insertSearchHistory(
                        requireContext(),
                        CustomerInteractionFavoriteFragment::class.java.simpleName,
                        customerMobile,
                        40
                    )
                    // Index 0 is "加撥0", so for example area "853" and number "1234" dial
                    // "08531234".
                    requireActivity().dialPhone(if (which == 0) "0$customerMobile" else customerMobile)
                }).setNegativeButton(R.string.app_cancel, null).create().show()
        }

        bindingView.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The counter rises before the request, so the result handlers and the has-more
                // check see the new page.
                page += 1
                // An empty or null customer key falls back to userKeyId, and to an empty string if
                // both are missing.
                val keyId = if (customer?.keyId.isNullOrEmpty()) userKeyId else customer?.keyId
                loadInteractions(keyId ?: "")
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Resets to the first page, so the has-more check starts again from 20 rows.
                page = 1

                val keyId = if (customer?.keyId.isNullOrEmpty()) userKeyId else customer?.keyId

                loadInteractions(keyId ?: "")
            }
        })
        bindingView.recyclerView.scrollRecyclerToTop()
    }

    fun loadInteractions(userId: String) {
        // The result is observed with this fragment as owner. Each call adds a new observer for
        // its own request.
        detailViewModel.getCustomerInteraction(userId).observe(this, LambdaObserver(ResultForwarder(
            CallbackPair<ResponseResult<CustomerInteractionListHeader>>().apply {
                setContentListener { result ->
                    result.data?.takeIf { result.success }?.let { header ->
                        header.result?.let { list ->
                            if (customer == null) {
                                // Set only while still null, so a customer from the arguments is
                                // never replaced.
                                customer = header.customer
                            }
                            // showTakeLook is true, so rows offer the take-look action handled as
                            // type 2.
                            val cells = list.map {  PropertyHistoryCell(it, showTakeLook = true) }
                            // An empty result becomes a single EmptyCell, so the list never shows
                            // blank.
                            genericAdapter.appendCells(
                                if (cells.isEmpty()) listOf(EmptyCell())
                                else cells, page
                            ) {

                                // More pages are assumed while total exceeds page times 20.
                                // Example: total 45 on page 2 gives 45 > 40, so more; on page 3,
                                // 45 > 60 is false, so loading ends.
                                bindingView.recyclerView.finishRefreshOrLoad(header.total > page * 20)
                            }
                        } ?: kotlin.run {
                            // A header without a result list is handled as a failure.
                            bindingView.recyclerView.reportRefreshState { error ->
                                if (error == -1) {
                                    // When the error code is -1, a page above 1 is lowered so the
                                    // next load-more asks for the same page again. Any other code
                                    // replaces the list with one ErrorCell.
                                    if (page > 1) {
                                        page -= 1
                                    }
                                } else {
                                    genericAdapter.replaceCells(listOf(ErrorCell())) {}
                                }
                            }
                        }
                    } ?: kotlin.run {
                        bindingView.recyclerView.reportRefreshState { error ->
                            if (error == -1) {
                                if (page > 1) {
                                    page -= 1
                                }
                            } else {
                                genericAdapter.replaceCells(listOf(ErrorCell())) {}
                            }
                        }
                    }



                }
                // Request errors take the same path: page rollback on -1, otherwise a single
                // ErrorCell.
                setErrorListener {
                    bindingView.recyclerView.reportRefreshState { error ->
                        if (error == -1) {
                            if (page > 1) {
                                page -= 1
                            }
                        } else {
                            genericAdapter.replaceCells(listOf(ErrorCell())) {}
                        }
                    }
                }
            }
        )))
    }

}
