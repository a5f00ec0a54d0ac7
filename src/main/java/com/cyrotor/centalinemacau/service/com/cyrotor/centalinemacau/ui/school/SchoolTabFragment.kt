/*
 * Shows a pull-to-refresh, load-more list of schools, filtered by a JSON filter string kept in the
 * fragment arguments. initData parses that string into the shared searchParams, asks the view
 * model for the list and appends each returned batch as one group cell to items, which the adapter
 * then shows. The refresh listener sets page and items before each new initData call. Tapping a
 * school that has a non-empty keyId opens its details screen.
 */
package com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.school

import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellListAdapter
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.buildinglist.ErrorCell
import app.ui.building.SchoolListGroupCell
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.ResponseResultHeader
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response.ProprietarySchoolFilterResponse
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response.SchoolListResponse
import com.squareup.moshi.Moshi
import app.binding.RecyclerRefreshBinding
import app.filter.SearchParams
import image.ImageLoader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import app.util.CallbackPair
import app.util.LambdaObserver
import app.util.ResultForwarder
import app.util.finishRefreshOrLoad
import app.util.reportRefreshState

class SchoolTabFragment(type: String? = null) : Hilt_SchoolTabFragment<RecyclerRefreshBinding>() {

    init {
        // Kept in the arguments, which the framework hands back to the page that it re-creates
        // through the no-argument constructor (rotation, process restore).
        arguments = bundleOf("TYPE" to type)
    }

    /**
     * Read from the arguments on every access, so it still returns the value stored by init after
     * the page is re-created.
     */
    val type: String? get() = requireArguments().getString("TYPE")


    private lateinit var genericAdapter: CellListAdapter
    /**
     * Built on first use and shared by every load; each initData call sets type and subtype again
     * from the same arguments.
     */
    val searchParams by lazy {
        SearchParams()
    }

    private val viewModel by viewModels<SchoolViewModel>()
    /**
     * Counts loaded pages from 1; it decides whether more data remains and whether to scroll back
     * to the top.
     */
    private var page: Int = 1
    /**
     * Holds one SchoolListGroupCell per successful load; only a refresh clears it, so load-more
     * appends.
     */
    private val items = mutableListOf<Cell>()

    override fun inflate(inflater: LayoutInflater, container: ViewGroup?): RecyclerRefreshBinding {
        return RecyclerRefreshBinding.inflate(layoutInflater)
    }

    fun initData(){
        // Without a filter type nothing is loaded
        val typeResult = type?.replace("\\\"", "\"") ?: return

        val result = typeResult.let {
            // Malformed JSON yields null instead of throwing; then no type or subtype is set, but
            // the list is still requested.
            try {
                Moshi.Builder().build().adapter(ProprietarySchoolFilterResponse::class.java).fromJson(it)
            } catch (e: Exception) {
                null
            }
        }
        result?.type?.let {
            searchParams.setType(it)
        }
        result?.subtype?.let {
            searchParams.setSubType(it)
        }
        val callback = CallbackPair<ResponseResult<ResponseResultHeader<SchoolListResponse?>>>().apply {
            // A result with null data still redraws the existing items. With total 45, page 2
            // gives 45 > 40, so more can load; page 3 gives 45 > 60, so loading ends.
            onSuccess = {
                it.data?.result?.let { it1 ->
                    items.add(
                        SchoolListGroupCell(
                            it1.filterNotNull()
                        )
                    )
                }
                genericAdapter.replaceCells(items) {
                    // More pages exist while the total exceeds the loaded pages of 20 items
                    bindingView.recycler.finishRefreshOrLoad((it.data?.total ?: 0) > page * 20)
                    if (page == 1)
                        bindingView.recycler.scrollToPosition(0)
                }
            }

            onError = {
                bindingView.recycler.reportRefreshState {
                    // A code of -1 undoes the page increment made by load-more, never going below
                    // 1; any other code replaces the list with a single error cell.
                    if (it == -1) {
                        if(page>1)
                            page -= 1
                    } else {
                        genericAdapter.submit(listOf(ErrorCell()))
                    }
                }
            }

        }

        viewModel.getSchoolPagedList(searchParams)
            .observe(this, LambdaObserver(ResultForwarder(callback)))
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        val callbacks = CellCallbacks(ImageLoader(this))
        // Only type 1 is handled: groupIndex picks the adapter cell and childIndex picks the
        // school inside it; out-of-range indexes, other cell types and missing or empty keys do
        // nothing.
        callbacks.tripleCallback = { groupIndex, childIndex, type ->
            when (type) {
                1 -> {
                    if (genericAdapter.currentList.size > groupIndex) {
                        val cell = genericAdapter.currentList[groupIndex]
                        if (cell is SchoolListGroupCell) {
                            val data = cell.schoolResponse.getOrNull(childIndex)
                            if (data?.keyId != null && data.keyId!!.isNotEmpty()) {
                            val bundle = bundleOf(
                                "KEY_ID" to data?.keyId
                            )
                            // The school's keyId reaches SchoolDetailsActivity under "KEY_ID".
                            val intent = Intent(requireContext(), SchoolDetailsActivity::class.java)
                            intent.putExtras(bundle)
                            startActivity(intent)
                            }
                        }
                    }
                }
            }


        }

        // Must be assigned before initData runs, since the success callback uses this lateinit
        // adapter.
        genericAdapter = CellListAdapter(callbacks)
        bindingView.recycler.layoutManager = LinearLayoutManager(
            bindingView.recycler.context,
            LinearLayoutManager.VERTICAL,
            false
        )

        bindingView.recycler.adapter = genericAdapter

        bindingView.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                page++
                initData()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                // Cleared first so the reloaded first page is not appended to the old groups.
                items.clear()
                initData()
            }

        })
        // First load, with page 1 and empty items.
        initData()
    }
}
