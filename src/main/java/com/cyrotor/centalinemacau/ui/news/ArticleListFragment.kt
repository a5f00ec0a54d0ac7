/*
 * Shows one category of articles as a paged list with pull-to-refresh and load-more. The category
 * comes from the "POSITION" argument. Every load observes a LiveData from ArticleViewModel, turns
 * the response into cells and passes paging state back to the RecyclerView. One lazy
 * ArticleRequest is shared by every load. The refresh and load-more listeners change its pageIndex
 * before loadArticles runs, and the error path can step it back.
 */
package com.cyrotor.centalinemacau.ui.news

import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellListAdapter
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import article.ArticleCell
import app.buildinglist.EmptyCell
import app.buildinglist.ErrorCell
import app.buildinglist.LoadingCell
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.ResponseResultHeader
import com.cyrotor.centalinemacau.data.request.ArticleRequest
import com.cyrotor.centalinemacau.data.response.ArticleResponse
import com.cyrotor.centalinemacau.ui.main.MainEventViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.binding.RefreshListBinding
import ui.decor.SolidDividerDecoration
import image.ImageLoader
import app.util.CallbackPair
import app.util.LambdaObserver
import app.util.ResultForwarder
import app.util.finishRefreshOrLoad
import app.util.reportRefreshState
import app.util.scrollRecyclerToTop

@AndroidEntryPoint
class ArticleListFragment : Hilt_ArticleListFragment<RefreshListBinding>() {

    private val articleViewModel: ArticleViewModel by viewModels()

    private val mainEventViewModel: MainEventViewModel by activityViewModels()

    private lateinit var genericAdapter: CellListAdapter

    private val articleRequest by lazy {
        // With no arguments the position is null, and 0 is the default, so both fall through to
        // "EX". For example, POSITION 2 gives "HQ".
        val position = arguments?.getInt("POSITION", 0)
        val type = when (position) {
            1 -> {
                "GSP"
            }
            2 -> {
                "HQ"
            }
            3 -> {
                "CN"
            }
            else -> {
                "EX"
            }
        }
        // Built once. Later loads reuse this object and change only its pageIndex.
        ArticleRequest(Type = type)
    }

    private fun loadArticles() {
        // Each call observes a new LiveData tied to viewLifecycleOwner, so observers stop when the
        // view is destroyed.
        articleViewModel.getListWithNoStyle(articleRequest)
            .observe(
                viewLifecycleOwner,
                LambdaObserver(
                    ResultForwarder(
                        CallbackPair<ResponseResult<ResponseResultHeader<ArticleResponse>>>().apply {
                            setContentListener {
                                it.data?.let {
                                    val cells = mutableListOf<Cell>()
                                    // A null result counts as empty. A page with no articles
                                    // submits a single EmptyCell instead.
                                    for (article in it.result.orEmpty()) {
                                        cells.add(ArticleCell(article))
                                    }
                                    if (cells.isEmpty()) {
                                        cells.add(EmptyCell())
                                    }
                                    // The current pageIndex goes along with the cells. The lambda
                                    // runs after the submit and reports whether more pages remain.
                                    genericAdapter.submit(
                                        cells,
                                        articleRequest.pageIndex
                                    ) {
                                        // More pages remain when total exceeds the items requested
                                        // so far. With total 25 and pageSize 10, page 2 gives 25 >
                                        // 20, so there is more; page 3 gives 25 > 30, so there is
                                        // none.
                                        bindingView.recyclerView.finishRefreshOrLoad(
                                            it.total > articleRequest.pageIndex * articleRequest.pageSize
                                        )
                                    }
                                }
                            }
                            setErrorListener {
                                bindingView.recyclerView.reportRefreshState {
                                    // For -1, the increment made by load-more is undone, so the
                                    // next load-more asks for the same page again. Any other value
                                    // replaces the whole list with one ErrorCell.
                                    if (it == -1) {
                                        articleRequest.pageIndex--
                                    } else {
                                        genericAdapter.submit(
                                            mutableListOf(ErrorCell())
                                        )
                                    }
                                }
                            }
                        }
                    )
                )
            )
    }

    override fun inflate(inflater: LayoutInflater, view: ViewGroup?): RefreshListBinding {
        return RefreshListBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindingView.refreshLayout.setOnRefreshListener {
            // A refresh always restarts from the first page.
            articleRequest.pageIndex = 1
            loadArticles()
        }

        bindingView.refreshLayout.setOnLoadMoreListener {
            // Incremented before loading. The error path decrements it again when the state is -1.
            articleRequest.pageIndex++
            loadArticles()
        }

        // genericAdapter
        val cellCallbacks = ImageLoader(this).run {
            CellCallbacks(this)
        }.apply {
            // This handler shows a single LoadingCell, then scrolls the list to the top.
            onEmpty {
                genericAdapter.submit(
                    mutableListOf(LoadingCell())
                ) {
                    bindingView.recyclerView.scrollRecyclerToTop()
                }
            }
            onPositionSelected {

                // The selected position indexes the adapter's current list. Only ArticleCell
                // reacts; other cell types are ignored.
                val cell = genericAdapter.currentList[it]
                when (cell) {
                    is ArticleCell -> {
                        // Only the article's code goes to ArticleDetailActivity, under the key
                        // "ARTICLE_OBJ".
                        val bundle = bundleOf("ARTICLE_OBJ" to cell.article.code)
                        startActivity(
                            Intent(
                                requireContext(),
                                ArticleDetailActivity::class.java
                            ).apply {
                                putExtras(bundle)
                            })
                    }
                }
            }
        }

        // genericAdapter
        genericAdapter = CellListAdapter(cellCallbacks)
        bindingView.recyclerView.run {
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(SolidDividerDecoration())
            adapter = genericAdapter
        }.also {
            // scanEvent comes from the activity-scoped ViewModel, so an event raised elsewhere in
            // the activity smoothly scrolls this list to the top.
            mainEventViewModel.scanEvent.observe(viewLifecycleOwner) {
                bindingView.recyclerView.smoothScrollToPosition(0)
            }
        }

        // 初始化开始
        bindingView.recyclerView.scrollRecyclerToTop()
        // Starts from an empty list, and the completion callback dispatches the empty event.
        genericAdapter.replaceCells(mutableListOf()) { cellCallbacks.dispatchEmpty() }

    }
}
