/*
 * Shows a paged list of schools, filtered by a JSON string passed in the CHERRY_ACADEMY_CKE intent
 * extra and by an optional search keyword. Submitting a keyword, clearing it and refreshing all
 * end in the refresh listener, which resets the page and the accumulated cells before calling
 * loadSchools. Load-more advances the page instead. currentPage, searchParams and cells are shared
 * by both paths: loadSchools reads them for each request, and the response listeners update them.
 * A successful page appends one grouped cell and resubmits the whole list; a failure either rolls
 * the page back or replaces the list with an error cell.
 */
package com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.school.old

import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellListAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.baidu.mobstat.StatService
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.ResponseResultHeader
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response.ProprietarySchoolFilterResponse
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response.SchoolListResponse
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.school.SchoolDetailsActivity
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.school.SchoolViewModel
import com.cyrotor.centalinemacau.vm.WxShareHistoryViewModel
import com.squareup.moshi.Moshi
import dagger.hilt.android.AndroidEntryPoint
import app.binding.SearchRefreshBinding
import app.filter.SearchParams
import image.ImageLoader
import app.permission.PermissionForFragmentFactory
import app.ui.building.SchoolListGroupCell
import app.buildinglist.ErrorCell
import app.util.CallbackPair
import app.util.LambdaObserver
import app.util.ResultForwarder
import app.util.finishRefreshOrLoad
import app.util.reportRefreshState
import app.util.scrollRecyclerToTop
import app.util.setupToolbar

/**
 * 学校列表页，按传入的 CHERRY_ACADEMY_CKE 筛选条件加载
 */
@AndroidEntryPoint
class ProprietarySchoolActivity : Hilt_ProprietarySchoolActivity<SearchRefreshBinding>() {

    private val pageName: String by lazy { resources.getString(R.string.cherry_academy_title) }
    /**
     * This is read once, on first use. When the extra is absent, loadSchools makes no request, so
     * the list stays empty.
     */
    private val cherryAcademyCke: String? by lazy { intent.getStringExtra("CHERRY_ACADEMY_CKE") }

    private val schoolViewModel: SchoolViewModel by viewModels()
    private val wxShareHistoryViewModel: WxShareHistoryViewModel by viewModels()

    private lateinit var genericAdapter: CellListAdapter
    /**
     * This tracks the page held in searchParams: the two are advanced, reset and rolled back
     * together.
     */
    private var currentPage = 1
    private val searchParams by lazy { SearchParams() }
    /**
     * This holds one group cell per loaded page. Refresh replaces it with a new list, so cells
     * from earlier pages are dropped.
     */
    private var cells: MutableList<Cell> = mutableListOf()

    lateinit var permissionForFragmentResultFactory: PermissionForFragmentFactory

    override fun inflate(): SearchRefreshBinding {
        return SearchRefreshBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.run {
            setupToolbar()

            searchView.setHintResource(R.string.hint_proprietary_building_name)
            searchView.setQuerySubmit { newText ->
                searchParams.keyword = newText.toString()
                applyKeyword(searchParams.keyword)
                // A submitted or cleared keyword starts a fresh first-page load through the refresh listener.
                refreshLayout.autoRefresh()
                recyclerView.scrollRecyclerToTop()
            }

            searchView.setCloseCallBack {
                searchParams.clearKeyword()
                applyKeyword(searchParams.keyword)
                refreshLayout.autoRefresh()
                recyclerView.scrollRecyclerToTop()
            }

            // 刷新 和 加载更多 都需要重新请求
            refreshLayout.setOnRefreshListener {
                currentPage = 1
                cells = mutableListOf()
                searchParams.resetPage()
                loadSchools()
            }
            refreshLayout.setOnLoadMoreListener {
                currentPage++
                searchParams.nextPage()
                loadSchools()
            }

            val callbacks = CellCallbacks(ImageLoader(this@ProprietarySchoolActivity))
            callbacks.onTripleChanged { position: Int, xPosition: Int, yPosition: Int ->
                // 点击学校，进入学校详情
                if (yPosition == 1) {
                    // position picks the group row and xPosition the school inside it; getOrNull
                    // ignores an index past the end of the group.
                    val cell = genericAdapter.currentList[position]
                    val context: Context = this@ProprietarySchoolActivity
                    if (cell is SchoolListGroupCell) {
                        val school = cell.schoolResponse.getOrNull(xPosition)
                        // A school whose key id is null or empty is not opened.
                        if (school?.keyId?.isNotEmpty() == true) {
                            val intent = Intent(context, SchoolDetailsActivity::class.java)
                            intent.putExtras(bundleOf("KEY_ID" to school?.keyId))
                            context.startActivity(intent)
                        }
                    }
                }
            }
            genericAdapter = CellListAdapter(callbacks)
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            recyclerView.adapter = genericAdapter
            recyclerView.scrollRecyclerToTop()
        }
    }

    private fun applyKeyword(keyword: String) {
        searchParams.keyword = keyword
    }

    /**
     * 加载学校列表
     */
    private fun loadSchools() {
        val cherryAcademyCke = cherryAcademyCke
        if (cherryAcademyCke != null) {
            // 解析传入的筛选条件，解析失败时按无条件处理
            val json = cherryAcademyCke.replace("\\\"", "\"")
            val adapter = Moshi.Builder().build().adapter(ProprietarySchoolFilterResponse::class.java)
            // Any exception during parsing yields null, so no type or subtype is applied.
            val filter = try {
                adapter.fromJson(json)
            } catch (e: Exception) {
                null
            }
            // Type and subtype are set independently; a missing field leaves its value in
            // searchParams unchanged.
            filter?.run {
                type?.run {
                    searchParams.setType(this)
                }
                subtype?.run {
                    searchParams.setSubType(this)
                }
            }

            // The filter is parsed again before every request, on both refresh and load-more.
            val data = schoolViewModel.getSchoolPagedList(searchParams)
            val request = CallbackPair<ResponseResult<ResponseResultHeader<SchoolListResponse?>>>().apply {
                contentListener { result ->
                    result.data?.result?.let {
                        // Null schools are dropped. A null result adds no cell, but the list is
                        // still resubmitted.
                        cells.add(SchoolListGroupCell(it.filterNotNull()))
                    }

                    genericAdapter.submit(cells, currentPage) {
                        val total = result.data?.total
                        // With total 45, page 2 passes true (45 > 40) and page 3 passes false (45
                        // > 60). A missing total counts as 0 and always passes false.
                        binding.recyclerView.finishRefreshOrLoad((total ?: 0) > currentPage * 20)
                        if (currentPage == 1) {
                            // Only the first page jumps back to the top; later pages keep the
                            // current scroll position.
                            binding.recyclerView.scrollToPosition(0)
                        }
                    }
                }
                errorListener { error ->
                    binding.recyclerView.reportRefreshState {
                        if (it == -1) {
                            // 加载更多出错
                            if (currentPage > 1) {
                                // Undoing the load-more increment lets the next load-more request
                                // the same page again. The guard keeps the page at 1 or more.
                                currentPage--
                                searchParams.prevPage()
                            }
                        } else {
                            // 刷新出错
                            genericAdapter.replaceCells(listOf(ErrorCell())) {}
                        }
                    }
                }
            }
            // The observer is tied to this activity's lifecycle and passes each emitted result
            // through ResultForwarder to the listeners on request.
            data.observe(this, LambdaObserver(ResultForwarder(request)))
        }
    }

    override fun onPause() {
        super.onPause()
        // Page timing is reported under the title string: it ends here and starts again in
        // onResume.
        StatService.onPageEnd(this, pageName)
    }

    override fun onResume() {
        super.onResume()
        StatService.onPageStart(this, pageName)
    }
}
