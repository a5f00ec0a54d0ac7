/*
 * Shows the article section as a tabbed pager with four tabs. The app bar is padded for the status
 * bar, the pager gets an ArticleTabAdapter, and TabLayoutMediator gives each tab a title by its
 * position. Page start and end are reported to Baidu StatService as the fragment resumes and
 * pauses.
 */
package com.cyrotor.centalinemacau.ui.news

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import article.ArticleTabAdapter
import com.baidu.mobstat.StatService
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.ui.base.BindingFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.binding.TabPagerBinding3

class ArticleFragment : BindingFragment<TabPagerBinding3>() {

    private lateinit var articlePagerAdapter: ArticleTabAdapter

    /**
     * Lazy because resources can only be read once the fragment is attached, and the same name
     * must be sent to both onPageStart and onPageEnd.
     */
    private val pageName: String by lazy {
        // 百度统计
        resources.getString(R.string.baidu_page_article)
    }

    override fun inflate(inflater: LayoutInflater, view: ViewGroup?): TabPagerBinding3 {
        return TabPagerBinding3.inflate(layoutInflater)
    }

    override fun onPause() {
        super.onPause()
        // Paired with onPageStart in onResume, so each visible period is reported as one page view
        // under pageName.
        StatService.onPageEnd(activity, pageName)
    }

    override fun onResume() {
        super.onResume()
        StatService.onPageStart(activity, pageName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ViewCompat.setOnApplyWindowInsetsListener(bindingView.appBar) { v, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            // Only the top is padded, by the status-bar height, so the tabs sit below it. The
            // insets are returned unconsumed, so child views still receive them.
            bindingView.appBar.setPadding(0, bars.top, 0, 0)

            insets
        }

        articlePagerAdapter = ArticleTabAdapter(this)

        bindingView.pager.apply {
            // Keeps one page on each side of the current one alive, so a neighbouring tab's list
            // is ready when the user swipes.
            offscreenPageLimit = 1
            adapter = articlePagerAdapter
        }

        // The third argument, autoRefresh true, makes the mediator rebuild the tabs whenever the
        // adapter's data changes.
        TabLayoutMediator(
            bindingView.tabs,
            bindingView.pager,
            true
        ) { tab: TabLayout.Tab, position: Int ->
            tab.setText(
                when (position) {
                    0 -> R.string.article_all
                    1 -> R.string.brand_master
                    2 -> R.string.hq_info
                    3 -> R.string.developer_info
                    else -> 0
                }
            )
        }.attach()


    }
}
