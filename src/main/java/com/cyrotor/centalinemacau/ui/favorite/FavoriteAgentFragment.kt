/*
 * Shows a bottom-sheet dialog that lists agents page by page, lets the user pick one and hands the
 * pick back to the caller. Search input only changes the name filter held by
 * AgentPagingController. Pull-to-refresh and load-more change its page index and then call
 * loadAgents, which asks AgentListViewModel for a page and appends cells to CellListAdapter. Row
 * taps go through onPositionSelected, which keeps selectIndex on the checked row. Confirm hands
 * the first checked StaffCell's agent to block and to the activity-scoped FavoriteListViewModel,
 * then dismisses.
 */
package com.cyrotor.centalinemacau.ui.favorite

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellListAdapter
import app.binding.ButtonListBinding
import app.buildinglist.EmptyCell
import app.buildinglist.ErrorCell
import app.estate.list.StaffCell
import app.search.AgentPagingController
import app.util.CallbackPair
import app.util.LambdaObserver
import app.util.ResultForwarder
import app.util.finishRefreshOrLoad
import app.util.reportRefreshState
import app.util.scrollRecyclerToTop
import app.util.setOnDebouncedClickListener
import app.util.showFragmentToastMessage
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.ResponseResultHeader
import com.cyrotor.centalinemacau.data.response.StaffInfoHeader
import com.cyrotor.centalinemacau.ui.agent.AgentListViewModel
import image.ImageLoader
import com.scwang.smart.refresh.layout.api.RefreshLayout

/**
 * block receives the chosen agent on confirm, just before dismiss; by default it does nothing.
 */
class FavoriteAgentFragment(
    val block: (StaffInfoHeader) -> Unit = {}
) : Hilt_FavoriteAgentFragment() {
    private lateinit var binding: ButtonListBinding
    private lateinit var genericAdapter: CellListAdapter
    private val agentListViewModel by viewModels<AgentListViewModel>()
    private val pagingController by lazy { AgentPagingController() }
    // Adapter position of the currently checked row; -1 means nothing has been picked yet.
    private var selectIndex = -1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppTheme_BottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = ButtonListBinding.inflate(inflater)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The dialog window exists by this point, so it is sized here: full width, content height,
        // pinned to the bottom, and a tap outside closes it.
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.window?.let { window ->
            window.setLayout(MATCH_PARENT, WRAP_CONTENT)
            val attributes = window.attributes
            attributes.gravity = Gravity.BOTTOM
            window.attributes = attributes
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.buttonCancel.setOnDebouncedClickListener {
            dismiss()
        }

        binding.buttonConfirm.setOnDebouncedClickListener {
            val list = genericAdapter.currentList.filter {
                if (it is StaffCell) {
                    it.checked
                } else {
                    false
                }
            }
            if (list.isEmpty()) {
                showFragmentToastMessage("請先選擇經紀人")
                return@setOnDebouncedClickListener
            }

            // list holds only checked StaffCells in adapter order, so element 0 is the first
            // checked agent.
            val cell = list[0]

            if (cell is StaffCell) {
                block(cell.agentListItem)
                // Activity-scoped, so the choice reaches other screens of the same activity that
                // use FavoriteListViewModel.
                val favoriteListViewModel by activityViewModels<FavoriteListViewModel>()
                favoriteListViewModel.setStaffInfo(cell.agentListItem)
                dismiss()
            }
        }

        binding.searchView.setHintResource(R.string.property_hint)
        // Only the name filter and scroll position change here; new data comes from the next
        // refresh or load-more.
        binding.searchView.setQuerySubmit {
            pagingController.setName(it)
            binding.recyclerView.scrollRecyclerToTop()
        }

        binding.searchView.setCloseCallBack {
            // Clearing the search removes the name filter by setting it to null.
            pagingController.setName(null)
            binding.recyclerView.scrollRecyclerToTop()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            onLoadMore(it)
        }
        binding.refreshLayout.setOnRefreshListener {
            onRefresh(it)
        }

        val imageLoader = ImageLoader(this)
        val callback = CellCallbacks(imageLoader).apply {

            // Runs for a tap on a different row, or on the same row while it is unchecked; tapping
            // the checked row again leaves it checked.
            onPositionSelected { position ->
                if (selectIndex != position ||
                    (genericAdapter.currentList[position] as? StaffCell)?.checked == false
                ) {
                    val cell = genericAdapter.currentList[position]

                    if (cell is StaffCell) {
                        cell.checked = true
                        // The payload lets RecyclerView do a partial bind of that row instead of a
                        // full rebind.
                        genericAdapter.notifyItemChanged(position, "SELECT")
                    }

                    // The range check skips a stale index that lies past the end of a list that
                    // has since shrunk.
                    if (selectIndex != position && selectIndex in 0 until genericAdapter.itemCount) {
                        val cell2 = genericAdapter.currentList[selectIndex]
                        if (cell2 is StaffCell) {
                            cell2.checked = false
                            genericAdapter.notifyItemChanged(
                                selectIndex, "SELECT"
                            )
                        }
                    }

                    selectIndex = position
                }
            }
        }

        genericAdapter = CellListAdapter(callback)
        binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context)
        binding.recyclerView.adapter = genericAdapter
        // No request is made here; agents are fetched only through the refresh and load-more
        // listeners.
        binding.recyclerView.scrollRecyclerToTop()
    }

    private fun onLoadMore(refreshLayout: RefreshLayout) {
        pagingController.nextPage()
        loadAgents()
    }

    private fun onRefresh(refreshLayout: RefreshLayout) {
        pagingController.resetPageIndex()
        loadAgents()
    }

    private fun loadAgents() {
        // Every call returns a fresh result that gets its own observer below.
        val result = agentListViewModel.getAgentList(pagingController.getParamMap())
        val callbackPair = CallbackPair<ResponseResult<ResponseResultHeader<StaffInfoHeader>>>().apply {
            setContentListener { response ->
                response.data?.let { header ->
                    val page = pagingController.getPageIndex()
                    val cells = mutableListOf<Cell>()
                    header.result?.forEach {
                        cells.add(StaffCell(it))
                    }

                    // A page with no agents shows an EmptyCell in place of rows.
                    if (cells.isEmpty()) {
                        cells.add(EmptyCell())
                    }
                    // With 45 agents in total, page 2 gives 45 > 40, so loading continues; page 3
                    // gives 45 > 60, which is false, so loading stops.
                    genericAdapter.appendCells(cells, page) {
                        // more pages remain while the total exceeds the loaded pages of 20
                        binding.recyclerView.finishRefreshOrLoad(header.total > page * 20)
                    }
                }
            }

            setErrorListener {
                binding.recyclerView.reportRefreshState {
                    // A state of -1 puts the paging back to its first page; any other state adds
                    // an ErrorCell row to the list.
                    if (it == -1) {
                        pagingController.resetPageIndex()
                    } else {
                        genericAdapter.appendCells(mutableListOf(ErrorCell()))
                    }
                }
            }
        }
        // The observer is bound to the fragment's lifecycle and hands each result to the content
        // or error listener set above.
        result.observe(this, LambdaObserver(ResultForwarder(callbackPair)))
    }

}
