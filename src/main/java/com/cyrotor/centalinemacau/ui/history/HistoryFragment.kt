/*
 * Shows a paged list of one user's property browsing history and lets each entry open its detail
 * screen or record a viewing with feedback. Pull-to-refresh and load-more change the page counter
 * and call loadHistory. loadHistory asks HistoryViewModel for that page, waits for the saved
 * accounts to choose the cell flag, and appends PropertyDorleNiaCells to the CellListAdapter.
 * Failed or empty replies go through showEmptyState, which either rolls the page counter back or
 * appends an ErrorCell. Cell taps arrive through one onRangeChanged callback whose type code picks
 * navigation, closing the activity, or a date picker followed by a feedback dialog that submits
 * through CustomerInteractionDetailViewModel.
 */
package com.cyrotor.centalinemacau.ui.history

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.response.PropertyDorleNiaResponse
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.login.AccountViewModel
import com.cyrotor.centalinemacau.ui.building.detail.BuildingDetailActivity
import com.cyrotor.centalinemacau.ui.estatebook.detail.EstateBookDetailActivity
import com.cyrotor.centalinemacau.ui.interaction.customer.detail.CustomerFeedbackFragment
import com.cyrotor.centalinemacau.ui.interaction.customer.detail.CustomerInteractionDetailViewModel
import com.cyrotor.centalinemacau.ui.shops.detail.ShopsDetailActivity
import com.cyrotor.centalinemacau.widgets.TakeLookDateFragment
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellListAdapter
import app.binding.RefreshListBinding
import app.buildinglist.EmptyCell
import app.buildinglist.ErrorCell
import app.dorlenia.PropertyDorleNiaCell
import image.ImageLoader
import app.util.KvStore
import app.util.finishRefreshOrLoad
import app.util.forwrd
import app.util.reportRefreshState
import app.util.scrollRecyclerToTop
import app.util.setGone
import app.util.setVisible
import app.util.showFragmentToastMessage
import dagger.hilt.android.AndroidEntryPoint
import com.scwang.smart.refresh.layout.api.RefreshLayout

@AndroidEntryPoint
class HistoryFragment : Hilt_HistoryFragment<RefreshListBinding>() {

    /**
     * Scoped to the host activity, so this request state is shared with other fragments of that
     * activity rather than owned by this fragment.
     */
    private val historyViewModel: HistoryViewModel by activityViewModels()

    /**
     * Created in onViewCreated; loadHistory, showEmptyState and the cell callbacks all use it, so
     * none of them may run before the view exists.
     */
    lateinit var genericAdapter: CellListAdapter

    /**
     * Activity-scoped as well; only submitFeedback uses it, to send the chosen viewing time and
     * feedback.
     */
    private val customerInteractionViewModel: CustomerInteractionDetailViewModel by activityViewModels()

    /**
     * Activity-scoped source of the saved accounts; the first account decides the flag given to
     * each history cell.
     */
    private val accountViewModel: AccountViewModel by activityViewModels()

    /**
     * One-based number of the latest requested page; the has-more check in loadHistory assumes 20
     * items per page, and showEmptyState never lowers it below 1.
     */
    private var page = 1

    /**
     * Whose history this is: the customer that the agent's customer detail hands on as USER_KEY_ID,
     * else the signed-in user. It is read once; the list and every feedback submission use it.
     */
    private val userKeyId: String? by lazy { arguments?.getString("USER_KEY_ID") ?: KvStore.getString("USER_KEY_ID") }

    /**
     * The View parameter is unused; it exists so the method fits setNavigationOnClickListener as a
     * method reference.
     */
    private fun onBackClick(view: View) {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Restarts paging from page 1 before reloading.
     */
    private fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        loadHistory()
    }

    private fun onLoadMore(refreshLayout: RefreshLayout) {
        // Advances the counter before the request; if the request fails, showEmptyState may step
        // it back so the next load-more asks for the same page again.
        page++
        loadHistory()
    }

    private fun loadHistory() {
        // Captured so the reply is appended and checked against the page it was asked for, even if
        // a refresh or load-more changes page before the response arrives.
        val requestedPage = page
        historyViewModel.getBrowserHistoryList(page, userKeyId.orEmpty()).observe(
            viewLifecycleOwner, forwrd {
                onSuccess {
                    // A reply with success false is handled like an error, through showEmptyState.
                    if (it.success) {
                        it.data?.let { header ->
                            header.result?.let { it ->
                                // Each successful page load attaches an observer to the saved
                                // accounts, and the cells are built only once that list is
                                // non-empty, once for this page; later deliveries leave the
                                // list as it is. The first account's status picks the flag
                                // handed to every PropertyDorleNiaCell: status 0 gives false, any
                                // other value gives true.
                                var cellsBuilt = false
                                accountViewModel.savedAccounts.observe(viewLifecycleOwner) { list ->
                                    if (list.isNullOrEmpty() || cellsBuilt) return@observe
                                    cellsBuilt = true
                                    val cells = mutableListOf<Cell>()
                                    if (list.first().status == 0) {
                                        cells += it.map { response ->
                                            PropertyDorleNiaCell(response, false)
                                        }
                                        // A page with no rows still appends a single EmptyCell, so
                                        // the adapter never receives an empty list for this page.
                                        if (cells.isEmpty()) {
                                            cells.add(EmptyCell())
                                        }
                                        genericAdapter.appendCells(cells, requestedPage) {
                                            // More pages remain while the total exceeds what has been loaded
                                            bindingView.recyclerView.finishRefreshOrLoad(header.total > requestedPage * 20)
                                        }
                                    } else {
                                        cells += it.map { response ->
                                            PropertyDorleNiaCell(response, true)
                                        }
                                        if (cells.isEmpty()) {
                                            cells.add(EmptyCell())
                                        }
                                        genericAdapter.appendCells(cells, requestedPage) {
                                            // Same test as the other branch. With total 45, page 2
                                            // gives 45 > 40 and keeps load-more open; page 3 gives
                                            // 45 > 60 and ends it.
                                            bindingView.recyclerView.finishRefreshOrLoad(header.total > requestedPage * 20)
                                        }
                                    }
                                }


                            } ?: run {
                                // A successful reply with no result list is shown as empty, the
                                // same as an error.
                                showEmptyState()
                            }
                        }
                    } else {
                        showEmptyState()
                    }
                }
                onError {
                    showEmptyState()
                }
            }
        )
    }

    override fun inflate(inflater: LayoutInflater, container: ViewGroup?): RefreshListBinding {
        return RefreshListBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument bundle or key reads as false, so the toolbar is shown by default.
        val hideToolbar = arguments?.getBoolean("HISTORY_HIDE_TOOLBAR") == true
        if(hideToolbar){
            bindingView.toolbar.setGone()
        }else{
            bindingView.toolbar.setVisible()
        }
        bindingView.toolbar.setNavigationOnClickListener(::onBackClick)
        // Loading starts only from these two listeners: onRefresh and onLoadMore are the only
        // callers of loadHistory.
        bindingView.refreshLayout.setOnRefreshListener(::onRefresh)
        bindingView.refreshLayout.setOnLoadMoreListener(::onLoadMore)
        // One loader tied to this fragment is handed to the callbacks that all cells share.
        val imageLoader = ImageLoader(this@HistoryFragment)
        val cellCallbacks = CellCallbacks(imageLoader).apply {
            // Single entry point for cell actions. position indexes the adapter's current list,
            // and type selects the action: 0 opens details, 1 closes the activity, 2 books a
            // viewing.
            onRangeChanged { position, type ->
                val cell = genericAdapter.currentList[position]
                // Any row that is not a PropertyDorleNiaCell has no entry to act on and is
                // ignored.
                if (cell !is PropertyDorleNiaCell) return@onRangeChanged
                val response = cell.interaction
                when (type) {
                    0 -> {
                        // An entry with no type is opened as a building (2). Types other than 1 to
                        // 4 open nothing.
                        when (response.type ?: 2) {
                            1 -> {
                                // Type 1 opens the estate book detail with the building as
                                // ESTATES_NAME. Type 3 opens the same screen with BOOK_NAME and
                                // BOOK_DISTRICT instead.
                                startActivity(
                                    Intent(
                                        requireContext(),
                                        EstateBookDetailActivity::class.java,
                                    ).putExtras(
                                        bundleOf(
                                            "KEY_ID" to response.propertyNo,
                                            "ESTATES_NAME" to response.building,
                                        )
                                    )
                                )
                            }

                            2 -> {
                                // Building names containing 車位 add the SHARE_TYPE_PARKING extra to
                                // the same building detail launch. Names without it, or a null
                                // building, open the screen without that extra.
                                if(response.building?.contains("車位") == true){
                                    startActivity(
                                        Intent(
                                            requireContext(),
                                            BuildingDetailActivity::class.java,
                                        ).putExtras(
                                            bundleOf(
                                                "PROPERTY_ID" to response.propertyNo,
                                                "RENTAL_TYPE" to response.sellType,
                                                "SHARE_TYPE_PARKING" to "SHARE_TYPE_PARKING_LIST"
                                            )
                                        )
                                    )
                                }else{
                                    startActivity(
                                        Intent(
                                            requireContext(),
                                            BuildingDetailActivity::class.java,
                                        ).putExtras(
                                            bundleOf(
                                                "PROPERTY_ID" to response.propertyNo,
                                                "RENTAL_TYPE" to response.sellType
                                            )
                                        )
                                    )
                                }
                            }

                            3 -> {
                                startActivity(
                                    Intent(
                                        requireContext(),
                                        EstateBookDetailActivity::class.java
                                    ).putExtras(
                                        bundleOf(
                                            "KEY_ID" to response.propertyNo,
                                            "BOOK_NAME" to response.building,
                                            "BOOK_DISTRICT" to response.district
                                        )
                                    )
                                )
                            }

                            // Reached only when type is 4, so SALE_TYPE is always the string "4".
                            4 -> {
                                startActivity(
                                    Intent(requireContext(), ShopsDetailActivity::class.java)
                                        .putExtras(
                                            bundleOf(
                                                "PROPERTY_ID" to response.propertyNo,
                                                "RENTAL_TYPE" to response.sellType,
                                                "SALE_TYPE" to response.type.toString()
                                            )
                                        )
                                )
                            }
                        }
                    }

                    // Closes the whole host activity, not just this fragment.
                    1 -> requireActivity().finish()
                    2 -> {
                        // The picked time is passed on as a Long to submitFeedback, which opens
                        // the feedback dialog as the next step.
                        TakeLookDateFragment { dateTime ->
                            submitFeedback(response, dateTime)
                        }.show(childFragmentManager, "CalendarDialogFragment")
                    }
                }
            }
        }
        genericAdapter = CellListAdapter(cellCallbacks)
        bindingView.recyclerView.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = genericAdapter
        }
        bindingView.recyclerView.scrollRecyclerToTop()
    }

    /**
     * reportRefreshState decides the outcome. A value of -1 undoes the last page increment, never
     * going below page 1, so the next load-more retries that page. Any other value appends an
     * ErrorCell to the list.
     */
    private fun showEmptyState() {
        bindingView.recyclerView.reportRefreshState { left ->
            if(left == -1){
                if(page > 1){
                    page--
                }
            }else{
                genericAdapter.appendCells(listOf(ErrorCell()))
            }
        }
    }

    /**
     * Second step of booking a viewing: the dialog's feedback text, the picked timestamp, the
     * entry and userKeyId all go to addTakeLook in one request.
     */
    private fun submitFeedback(
        response: PropertyDorleNiaResponse,
        dateTime: Long,
    ) {
        CustomerFeedbackFragment(
        ) { feedback ->
            customerInteractionViewModel.addTakeLook(
                userKeyId.orEmpty(),
                response,
                timeStamp = dateTime,
                feedbackString = feedback
            ).observe(
                viewLifecycleOwner, forwrd {
                    onSuccess {
                        // On success, the toast shows the reply's value converted to text.
                        this@HistoryFragment.showFragmentToastMessage(it.data?.value.toString())
                    }
                    onError {
                        // Failures show a fixed service error string rather than any detail from
                        // the reply.
                        this@HistoryFragment.showFragmentToastMessage(getString(R.string.command_service_error)
                        )
                    }
                }
            )
        }.show(childFragmentManager, "CustomerFeedbackFragment")
    }
}
