/*
 * Shows one category of articles as a pull-to-refresh, paginated list. One lazily built
 * ArticleRequest is shared by every load. The refresh listener resets its pageIndex to 1 and the
 * load-more listener increments it, and both then call loadArticles. loadArticles observes the
 * view model's result and submits article cells, an empty cell or an error cell. Tapping an
 * article cell opens the detail screen with that article's code.
 */
package com.cyrotor.centalinemacau.ui.centa

import android.content.Intent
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
import app.article.list.ArticleCell
import app.binding.RefreshListBinding5
import app.buildinglist.EmptyCell
import app.buildinglist.ErrorCell
import app.buildinglist.LoadingCell
import image.ImageLoader
import app.util.CallbackPair
import app.util.LambdaObserver
import app.util.ResultForwarder
import app.util.finishRefreshOrLoad
import app.util.reportRefreshState
import app.util.scrollRecyclerToTop
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.ResponseResultHeader
import com.cyrotor.centalinemacau.data.request.ArticleRequest
import com.cyrotor.centalinemacau.data.response.ArticleResponse
import com.cyrotor.centalinemacau.ui.news.ArticleDetailActivity
import com.cyrotor.centalinemacau.ui.news.ArticleViewModel
import ui.decor.SolidDividerDecoration

class CentaArticleFragment : Hilt_CentaArticleFragment<RefreshListBinding5>() {

    val viewModel : ArticleViewModel by viewModels()
    lateinit var genericAdapter : CellListAdapter

    /**
     * A POSITION of 1 selects type CN, and any other value, including a missing argument, selects
     * CA. Because the request is lazy, it reads the arguments on first use and then keeps the same
     * object, so pageIndex changes carry over between loads.
     */
    val request : ArticleRequest by lazy {
        ArticleRequest(Type =
            if(arguments?.getInt("POSITION",0) == 1) {
            "CN"
        }else {
            "CA"
        }
        )
    }

    override fun inflate(inflater: LayoutInflater, container: ViewGroup?): RefreshListBinding5 {
        return RefreshListBinding5.inflate(layoutInflater)
    }

    fun loadArticles(){
        val callbacks = CallbackPair<ResponseResult<ResponseResultHeader<ArticleResponse>>>()
        callbacks.setContentListener {
            val list = mutableListOf<Cell>()
            it.data?.let{ header ->
                header.result?.forEach {response ->
                    list.add(ArticleCell(response))
                }
                if (list.isEmpty()) {
                    list.add(EmptyCell())
                }
                // More pages stay allowed only while total exceeds the number of items requested
                // so far. With pageSize 20 and total 45, page 2 gives 45 > 40 and allows more,
                // while page 3 gives 45 > 60 and stops.
                genericAdapter.submit(list, request.pageIndex){
                    bindingView.list.finishRefreshOrLoad((header.total > request.pageIndex * request.pageSize))
                }
            }
        }
        callbacks.setErrorListener {
            bindingView.list.reportRefreshState {
                // A -1 report decrements pageIndex so the next load-more asks for the same page
                // again. Any other value replaces the list with a single ErrorCell.
                if (it == -1) {
                    request.pageIndex--
                } else {
                    genericAdapter.submit(listOf(ErrorCell()))
                }
            }
        }
        // Each call observes a new LiveData tied to the view's lifecycle, so results stop arriving
        // once the view is destroyed.
        viewModel.getListWithNoStyle(request).observe(viewLifecycleOwner, LambdaObserver(ResultForwarder(callbacks)))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindingView.refreshLayout.setOnRefreshListener {
            request.pageIndex = 1
            loadArticles()
        }

        bindingView.refreshLayout.setOnLoadMoreListener {
            request.pageIndex++
            loadArticles()
        }

        val imageLoader = ImageLoader(this)
        val callbacks = CellCallbacks(imageLoader).also {
            it.onEmpty {
                genericAdapter.submit(listOf(LoadingCell())){
                    bindingView.list.scrollRecyclerToTop()
                }
            }
            it.onPositionSelected {
                // Only ArticleCell items open the detail screen. Taps on empty, error or loading
                // cells do nothing.
                val item = genericAdapter.currentList[it]
                if (item is ArticleCell) {
                    val bundle = bundleOf("ARTICLE_OBJ" to item.article.code)
                    val intent = Intent(requireContext(), ArticleDetailActivity::class.java)
                    intent.putExtras(bundle)
                    startActivity(intent)
                }
            }
        }

        genericAdapter = CellListAdapter(callbacks)
        bindingView.list.layoutManager = LinearLayoutManager(requireContext())
        bindingView.list.addItemDecoration(SolidDividerDecoration())
        bindingView.list.adapter = genericAdapter
        bindingView.list.scrollRecyclerToTop()

    }
}
