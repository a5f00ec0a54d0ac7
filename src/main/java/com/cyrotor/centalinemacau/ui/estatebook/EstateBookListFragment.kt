/*
 * Shows a two-column, paged list of estate book entries for the district passed in the arguments,
 * filtered by a keyword held in the activity-scoped SearchViewModel. Pull-to-refresh resets page
 * to 1 and load-more increments it. Both then call loadBuildings, which observes view model
 * LiveData and submits cells, or an empty or error cell, to one CellListAdapter. Tapping a cell
 * opens the detail screen, whose result writes comparison and favorite flags back into that cell.
 * Item callbacks toggle favorites through the view model or add the entry to the comparison ids
 * kept in IdListStore.
 */
package com.cyrotor.centalinemacau.ui.estatebook

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.ResponseResultHeader
import com.cyrotor.centalinemacau.data.response.AddFavoriteResponse
import com.cyrotor.centalinemacau.data.response.OneHandBuildingResponse
import com.cyrotor.centalinemacau.data.response.RemoveFavoriteResponse
import com.cyrotor.centalinemacau.ui.comparison.ComparisonActivity
import com.cyrotor.centalinemacau.ui.estatebook.detail.EstateBookDetailActivity
import com.cyrotor.centalinemacau.ui.login.LoginActivity
import com.cyrotor.centalinemacau.vm.SearchViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.binding.RefreshListBinding8
import image.ImageLoader
import app.util.CallbackPair
import app.util.KvStore
import app.util.LambdaObserver
import app.util.ResultForwarder
import app.util.finishRefreshOrLoad
import app.util.reportRefreshState
import app.util.scrollRecyclerToTop
import app.util.showFragmentToastMessage
import app.permission.FragmentForResultFactory
import javax.inject.Inject
import com.scwang.smart.refresh.layout.api.RefreshLayout
import androidx.core.os.bundleOf
import app.navigation.IdListStore
import estate.cell2.EstateBookCell
import ui.decor.showConfirmDialog
import app.buildinglist.EmptyCell
import app.buildinglist.ErrorCell
import app.buildinglist.LoadingCell
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellListAdapter

@AndroidEntryPoint
class EstateBookListFragment :
    Hilt_EstateBookListFragment<RefreshListBinding8>()
{
    /**
     * Scoped to this fragment, while SearchViewModel is fetched per call from the activity and so
     * is shared with other screens.
     */
    private val viewModel: EstateBookViewModel by viewModels()

    private val district: String by lazy { arguments?.getString(DISTRICT_ID).orEmpty() }

    /**
     * Assigned only after the callbacks are built, so every callback must fire after that point;
     * each reads currentList by the index it receives.
     */
    private lateinit var genericAdapter: CellListAdapter

    /**
     * One-based page counter read by loadBuildings; a failed load-more decrements it again.
     */
    private var page = 1
    /**
     * Updated by the keyword observer but only read when the next load runs, so a new keyword
     * takes effect on the next refresh or load-more.
     */
    private var searchText = ""

    /**
     * One key used both to read the comparison ids in loadBuildings and to add to them in
     * openComparison.
     */
    private val comparisonType = "COMPARISON_TYPE_OTHER"

    @Inject lateinit var fragmentForResultFactory: FragmentForResultFactory

    override fun inflate(inflater: LayoutInflater, container: ViewGroup?) =
        RefreshListBinding8.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(bindingView) {
            refreshLayout.setOnRefreshListener(::onRefresh)
            refreshLayout.setOnLoadMoreListener(::onLoadMore)
        }

        val callbacks = with(ImageLoader(this@EstateBookListFragment)) {
            CellCallbacks(this).apply {
                // Only EstateBookCell taps do anything; other cell types fall through the when.
                onPositionSelected { index ->
                    when (val cell = genericAdapter.currentList[index]) {
                        is EstateBookCell -> {
                            fragmentForResultFactory.launch(Intent(
                                requireContext(),
                                EstateBookDetailActivity::class.java,
                            ).apply {
                                putExtra("KEY_ID", cell.estateBook.keyId)
                                putExtra("BOOK_NAME", cell.estateBook.estateName)
                                putExtra("BOOK_DISTRICT", cell.estateBook.district)
                            }) {
                                // A null result leaves the cell untouched.
                                onResult { data ->
                                    if (data != null) {
                                        var search = data.getStringExtra("SEARCH_TEXT").orEmpty()
                                        // A non-empty search text from the detail screen becomes a
                                        // suggestion in the shared SearchViewModel.
                                        if (search != "") {
                                            activityViewModels<SearchViewModel>().value
                                                .setSuggestion(search)
                                        }

                                        // Missing extras default to false, so a result without
                                        // them clears both the comparison and favorite flags.
                                        val isVs = data.getBooleanExtra("VS_STATE", false)
                                        cell.isVs = isVs

                                        val isFavorite = data.getBooleanExtra("FAVORITE_STATE", false)
                                        cell.estateBook.isFavorite = isFavorite

                                        // The cell was changed in place, so its row is rebound
                                        // explicitly.
                                        genericAdapter.notifyItemChanged(index)
                                    }
                                }
                            }
                        }
                    }
                }

                onRangeChanged { index, id ->
                    val data = genericAdapter.currentList[index]
                    if (data is EstateBookCell) {
                        when (id) {
                            // favorite toggle
                            13 -> {
                                // Only USER_TYPE 0 may change favorites; any other value,
                                // including the -1 default when the key is absent, opens
                                // LoginActivity instead.
                                if (KvStore.getInt("USER_TYPE", -1) == 0) {
                                    val id = data.estateBook.keyId.orEmpty()
                                    // An entry with no keyId is ignored without feedback.
                                    if (id.isNotEmpty()) {
                                        val isFavorite = data.estateBook.isFavorite ?: false
                                        // Removing needs confirmation in a dialog; adding runs at
                                        // once.
                                        if (isFavorite)
                                        {
                                            requireActivity().showConfirmDialog(
                                                confirm = { removeFavorite(id, data, index) }
                                            )
                                        } else {
                                            addFavorite(id, data, index)
                                        }
                                    }
                                } else {
                                    val context = requireActivity()
                                    context.startActivity(Intent(context, LoginActivity::class.java))
                                }
                            }

                            // comparison
                            14 -> {
                                openComparison(data, index)
                            }

                        }
                    }
                }

                onEmpty {
                    // The list is replaced by a single LoadingCell and scrolled to the top once it
                    // is shown.
                    genericAdapter.submit(listOf(LoadingCell())) {
                        bindingView.recyclerView.scrollRecyclerToTop()
                    }
                }
            }
        }

        genericAdapter = CellListAdapter(callbacks)
        with(bindingView.recyclerView) {
            // Each row has two columns; getSpanSize decides per position whether an item fills one
            // or both.
            val manager = GridLayoutManager(requireContext(), 2)
            manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // The three listed layouts span 2 and fill a whole row; any other type, or a
                    // missing adapter, spans 1 so two such items share a row.
                    return when(adapter?.getItemViewType(position)) {
                        R.layout.item_house_deeds_generic,
                        R.layout.item_house_deeds_generic_style1,
                        R.layout.item_new_home_generic_style2,-> 2
                        else -> 1
                    }
                }
            }

            this.layoutManager = manager
            this.adapter = genericAdapter
        }

        bindingView.recyclerView.scrollRecyclerToTop(4)
        activityViewModels<SearchViewModel>().value.keyword
            .observe(viewLifecycleOwner) { text ->
                searchText = text ?: ""
                bindingView.recyclerView.scrollRecyclerToTop(4)
            }
    }

    private fun onRefresh(@Suppress("UNUSED_PARAMETER") refreshLayout: RefreshLayout) {
        page = 1
        loadBuildings()
    }

    private fun onLoadMore(@Suppress("UNUSED_PARAMETER") refreshLayout: RefreshLayout) {
        // Incremented before loading; loadBuildings undoes this through page-- when the load fails
        // and the refresh state reports -1.
        page++
        loadBuildings()
    }

    private fun addFavorite(id: String, cell: EstateBookCell, index: Int) {
        // Each call makes a new LiveData observed with the fragment as owner, so the callbacks run
        // when it emits.
        val data = viewModel.addFavorite(id)
        val callbacks = CallbackPair<ResponseResult<AddFavoriteResponse>>()
        callbacks.setContentListener { result ->
            if (result.success) {
                // A result without success changes nothing and shows no message; only the error
                // listener shows a toast.
                cell.estateBook.isFavorite = true
                genericAdapter.notifyItemChanged(index)
            }
        }
        callbacks.setErrorListener {
            showFragmentToastMessage(resources.getString(R.string.command_service_error))
        }
        data.observe(this, LambdaObserver(ResultForwarder(callbacks)))
    }

    private fun removeFavorite(id: String, cell: EstateBookCell, index: Int) {
        // The "3" argument is passed through unchanged to the view model.
        val data = viewModel.cancelFavorite(id, "3")
        val callbacks = CallbackPair<ResponseResult<RemoveFavoriteResponse>>()
        callbacks.setContentListener { result ->
            if (result.success) {
                cell.estateBook.isFavorite = false
                genericAdapter.notifyItemChanged(index)
            }
        }
        callbacks.setErrorListener {
            showFragmentToastMessage(resources.getString(R.string.command_service_error))
        }
        data.observe(this, LambdaObserver(ResultForwarder(callbacks)))
    }

    private fun openComparison(cell: EstateBookCell, index: Int)
    {
        // The cell's isVs is set here only when it was false; the id is only stored when the cell
        // is not yet in the comparison list.
        val state = !cell.isVs
        val id = cell.estateBook.keyId.orEmpty()

        // An entry already in the comparison list is not added twice, but the comparison screen
        // still opens.
        if (state)
        {
            cell.isVs = true
            genericAdapter.notifyItemChanged(index)
            IdListStore.addId(requireContext(), comparisonType, id)
        }

        fragmentForResultFactory.launch(Intent(
            requireContext(),
            ComparisonActivity::class.java,
        ).apply {
            putExtras(bundleOf(
                "COMPARISON_TYPE" to "\u5c0f\u533a",
                "COMPARISON_ID" to id,
            ))
        }) {
            // Any non-null result scrolls the list back to the top.
            onResult { data -> if (data != null) { bindingView.recyclerView.scrollRecyclerToTop() } }
        }
    }

    private fun loadBuildings()
    {
        // Reads district, searchText and page at the moment of the call.
        val liveData = viewModel.estateBookList(district, searchText, page)
        val callbacks = CallbackPair<ResponseResult<ResponseResultHeader<OneHandBuildingResponse>>>()
        callbacks.setContentListener { result ->
            if (result.data?.result != null && result.success) {
                // Pages hold 20 items: with total 45, page 2 gives 45 > 40 so more remain, and
                // page 3 gives 45 > 60 false, ending load-more.
                val hasMore = result.data.total > page * 20
                val data = mutableListOf<Cell>()
                result.data.result.forEach { item ->
                    val id = item.keyId.orEmpty()
                    // The comparison flag is rebuilt from IdListStore for each item, so rows
                    // reflect ids added earlier by openComparison.
                    val isVs = IdListStore.containsId(comparisonType, id)
                    data += EstateBookCell(item, isVs)
                }
                // An empty page becomes a single EmptyCell, and this also happens when a later
                // page comes back empty.
                if (data.isEmpty())
                {
                    data += EmptyCell()
                }
                // The page number goes with the cells to the adapter; the refresh or load
                // indicator is closed only after the submit completes.
                genericAdapter.submit(data, page) {
                    bindingView.recyclerView.finishRefreshOrLoad(hasMore)
                }
            } else {
                // A -1 state only rolls back the page counter and keeps the current list; any
                // other state replaces the list with a single ErrorCell.
                bindingView.recyclerView.reportRefreshState { from ->
                    if (from == -1) {
                        page--
                    } else {
                        genericAdapter.submit(listOf(ErrorCell()))
                    }
                }
            }
        }

        // Request errors are handled the same way as unsuccessful results.
        callbacks.setErrorListener {
            bindingView.recyclerView.reportRefreshState { from ->
                if (from == -1) {
                    page--
                } else {
                    genericAdapter.submit(listOf(ErrorCell()))
                }
            }
        }
        liveData.observe(this, LambdaObserver(ResultForwarder(callbacks)))
    }

    companion object {
        /**
         * Argument key under which the caller passes the district read by the district property.
         */
        const val DISTRICT_ID = "DISTRICT_ID"
    }
}
