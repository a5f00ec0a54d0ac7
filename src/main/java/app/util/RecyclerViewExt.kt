/*
 * Ties a RecyclerView to a SmartRefreshLayout that is its direct parent. The helpers scroll to the
 * top and trigger a refresh, report which page to load from the layout's current state, and close
 * that refresh or load afterwards. They act only when the parent really is that layout; the last
 * two also require it to be Refreshing or Loading.
 */
package app.util

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState

/**
 * 滚动列表回顶部为止
 */
fun RecyclerView.scrollRecyclerToTop(displayCount: Int = 3, refreshPlaceOffset: Int = 0) {
    // Any other kind of layout manager does nothing, and no auto-refresh is triggered either.
    when (val manager = layoutManager) {
        is LinearLayoutManager -> {
            val firstPosition = manager.findFirstVisibleItemPosition()
            if (firstPosition != -1) {
                // A far-down list jumps first, so the smooth scroll covers at most displayCount
                // rows. For example, from position 40 with the default 3, it jumps to 3 and then
                // animates to 0. A first position of -1 means no item is visible, so scrolling is
                // skipped but the refresh still runs.
                if (firstPosition > displayCount)
                    manager.scrollToPosition(displayCount)
                smoothScrollToPosition(0)
            }
            (parent as? SmartRefreshLayout)?.autoRefresh(refreshPlaceOffset)
        }
        is GridLayoutManager -> {
            val firstPosition = manager.findFirstVisibleItemPosition()
            if (firstPosition != -1) {
                if (firstPosition > displayCount)
                    manager.scrollToPosition(displayCount)
                smoothScrollToPosition(0)
            }
            (parent as? SmartRefreshLayout)?.autoRefresh(refreshPlaceOffset)
        }
    }
}

/**
 * 从下拉刷新布局中获取回调刷新状态
 */
fun RecyclerView.reportRefreshState(callback: (refreshPage: Int) -> Unit) {
    if (parent is SmartRefreshLayout) {
        with(parent as SmartRefreshLayout) {
            // Refreshing reports page 0 and clears the no-more-data flag. Loading reports -1 and
            // switches off auto load-more. Any other state calls nothing.
            when (state) {
                RefreshState.Refreshing -> {
                    callback(0)
                    this.setNoMoreData(false)
                }
                RefreshState.Loading -> {
                    callback(-1)
                    this.setEnableAutoLoadMore(false)
                }
                else -> {}
            }
        }
    }
}

/**
 * 根据下拉刷新布局的当前状态和 success 调用对应的方法
 */
fun RecyclerView.finishRefreshOrLoad(success: Boolean = true) {
    if (parent is SmartRefreshLayout) {
        with(parent as SmartRefreshLayout) {
            // When success is false, the current refresh or load ends and the layout is also
            // marked as having no more data.
            when (state) {
                RefreshState.Refreshing -> {
                    if (success) this.finishRefresh() else this.finishRefreshWithNoMoreData()
                }
                RefreshState.Loading -> {
                    if (success) this.finishLoadMore() else this.finishLoadMoreWithNoMoreData()
                }
                else -> {}
            }
        }
    }
}
