/*
 * Shows one category of articles from the activity-scoped OneHandViewModel in a two-column grid,
 * filtered by the keyword from the activity-scoped SearchViewModel. The "POSITION" argument picks
 * which entry of oneHandItems is shown. Tapping a cell opens OneHandDetailActivity with the
 * article code. Range-change callbacks toggle each cell's qrCodeShow flag, and selectedPosition
 * remembers the one cell currently showing its QR code; type 0 also opens a share dialog.
 */
package com.cyrotor.centalinemacau.ui.onehand

import app.adapter.CellCallbacks
import app.adapter.CellListAdapter
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.article.ArticleCell
import app.binding.RecyclerListBinding
import com.cyrotor.centalinemacau.ui.onehand.detail.OneHandDetailActivity
import com.cyrotor.centalinemacau.vm.SearchViewModel
import com.cyrotor.centalinemacau.widgets.OneHandShareDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import image.ImageLoader
import javax.inject.Inject
import app.permission.PermissionForFragmentResultFactory
/**
 * 一手盘 - 分类详情
 */
@AndroidEntryPoint
class OneHandListFragment : Hilt_OneHandListFragment<RecyclerListBinding>() {

    /**
     * Scoped to the host activity, so it holds the same oneHandItems for every fragment in that
     * activity.
     */
    private val viewModel: OneHandViewModel by activityViewModels()

    @Inject
    lateinit var permissionForFragmentResultFactory: PermissionForFragmentResultFactory

    /**
     * Must be assigned in onViewCreated before filterArticles runs, because the observer submits
     * lists to it.
     */
    internal lateinit var genericAdapter: CellListAdapter
    /**
     * Index of the cell whose QR code is shown, or -1 for none; type 0 sets it and type 1 resets
     * it.
     */
    private var selectedPosition = -1
    override fun inflate(inflater: LayoutInflater, container: ViewGroup?): RecyclerListBinding {
        return RecyclerListBinding.inflate(layoutInflater)
    }

    /**
     * Keeps an article when the keyword is null or empty, or when its title contains the keyword;
     * with a non-empty keyword, a null title is dropped.
     */
    private fun filterArticles(keyword: String?) {
        viewModel.oneHandItems.observe(viewLifecycleOwner) {
            // Falls back to category 0 when there are no arguments or no "POSITION" key.
            val position = arguments?.getInt("POSITION", 0) ?: 0
            // If the position is out of range, nothing is submitted and the list stays as it was.
            if (position < it.size) {
                val list = it[position].articleList.filter { article ->
                    // 关键字为空或者关键词命中了就要
                    keyword.isNullOrEmpty() || (article.title?.contains(keyword) == true)
                }.map { article ->
                    ArticleCell(article)
                }
                // Scrolls to the top only after the new list is applied, so fresh filter results
                // start from the first item.
                genericAdapter.submit(list) {
                    bindingView.listView.scrollToPosition(0)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val imageLoader = ImageLoader(this)
        val cellCallbacks = CellCallbacks(imageLoader = imageLoader).apply {
            onPositionSelected { position ->
                val currentList = genericAdapter.currentList
                // Only article cells open the detail screen; other cell types ignore the tap.
                if (currentList[position] is ArticleCell) {
                    val cell = currentList[position] as ArticleCell
                    val bundle = bundleOf(
                        Pair("FOCUS_CODE", cell.article.code)
                    )
                    val intent = Intent(requireContext(), OneHandDetailActivity::class.java).apply {
                        putExtras(bundle)
                    }
                    startActivity(intent)
                }
            }
            // 0：显示二维码并弹出分享；1：隐藏二维码
            onRangeChanged { positionStart: Int, type: Int ->
                val currentList = genericAdapter.currentList
                when (type) {
                    0 -> {
                        // Only the index equal to positionStart is acted on, so an out-of-range
                        // positionStart changes nothing.
                        currentList.forEachIndexed { index, customListAdapterCell ->
                            if (positionStart == index) {
                                // 先关闭已选择的QR Code
                                if (selectedPosition >= 0 && selectedPosition < currentList.size) {
                                    // Example: selectedPosition 3, positionStart 5, so cell 3 is
                                    // hidden, cell 5 is shown, and selectedPosition becomes 5.
                                    val cell = currentList[selectedPosition]
                                    if (cell is ArticleCell) {
                                        cell.qrCodeShow = false
                                        // The "update" payload is passed so the adapter can rebind
                                        // only this item.
                                        genericAdapter.notifyItemChanged(
                                            selectedPosition,
                                            "update"
                                        )
                                    }
                                }
                                // 再开启当前的QR Code
                                if (customListAdapterCell is ArticleCell) {
                                    customListAdapterCell.qrCodeShow = true
                                    genericAdapter.notifyItemChanged(
                                        positionStart,
                                        "update"
                                    )
                                    val one = customListAdapterCell.article
                                    val df = OneHandShareDialogFragment()
                                    df.arguments = bundleOf(
                                        "SHARE_CODE" to one.code,
                                        "SHARE_TITLE" to one.title,
                                        "SHARE_URL" to one.shareUrl,
                                        "SHARE_IMG" to one.largePic
                                    )
                                    // The dialog gets the article's code, title, share URL and
                                    // large picture through its arguments.
                                    df.show(childFragmentManager, "ONE_HAND_LIST_FRAGMENT")
                                }
                                // Set even when the tapped cell is not an ArticleCell.
                                selectedPosition = positionStart
                            }
                        }
                    }
                    1 -> {
                        // getOrNull ignores an out-of-range position instead of throwing.
                        val cell = currentList.getOrNull(positionStart)
                        if (cell is ArticleCell) {
                            selectedPosition = -1
                            cell.qrCodeShow = false
                            genericAdapter.notifyItemChanged(
                                positionStart,
                                "update"
                            )
                        }
                    }
                }
            }
        }
        // Created after the callbacks so the lambdas above can read genericAdapter.currentList
        // when they run.
        genericAdapter = CellListAdapter(cellCallbacks)
        bindingView.listView.apply {
            // Two columns per row.
            layoutManager = GridLayoutManager(requireContext(), 2)
            adapter = genericAdapter
        }
        // Activity scope shares the same keyword with the other screens of this activity.
        val searchViewModel = activityViewModels<SearchViewModel>().value
        searchViewModel.keyword.observe(viewLifecycleOwner) {
            filterArticles(it)
        }
        // Shows the category unfiltered until a keyword arrives.
        filterArticles(null)
    }

}
