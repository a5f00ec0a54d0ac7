/*
 * Builds a tabbed pager of DorleNiaFragment pages. Each page gets a LOOK_TYPE argument equal to
 * its 1-based position, and its tab title comes from a parallel list of string resources indexed
 * by pager position, so the fragment list and the title list must stay the same length. Baidu page
 * statistics start in onResume and end in onPause under a single page name, so the two calls
 * always pair.
 */
package com.cyrotor.centalinemacau.ui.look

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.adapter.FragmentListAdapter
import app.binding.TabPagerBinding7
import app.util.KvStore
import com.baidu.mobstat.StatService
import com.cyrotor.centalinemacau.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hosts one DorleNiaFragment per tab, and the tab count depends on the stored USER_TYPE.
 */
@AndroidEntryPoint
class DorleNiaActivity : Hilt_DorleNiaActivity<TabPagerBinding7>() {

    /**
     * Lazy, so the string is read only once the activity has resources, and the same value is
     * reused for both the start and end statistics calls.
     */
    private val pageName by lazy { resources.getString(R.string.baidu_look_history) }

    override fun inflate() = TabPagerBinding7.inflate(layoutInflater)

    private fun onNavigationClick(view: View) {
        onBackPressedDispatcher.onBackPressed()
    }

    private fun setTabTitle(tabTexts: ArrayList<Int>, tab: TabLayout.Tab, position: Int) {
        tab.setText(tabTexts[position])
    }

    private fun setShortTabTitle(tabTexts: ArrayList<Int>, tab: TabLayout.Tab, position: Int) {
        tab.setText(tabTexts[position])
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back navigation goes through the dispatcher, so any registered back callbacks run before
        // the activity finishes.
        binding.toolbar.setNavigationOnClickListener(::onNavigationClick)
        val fragments = arrayListOf<Fragment>()
        // A missing key returns -1 and falls into the three-tab branch, the same as any type other
        // than 0.
        when (KvStore.getInt("USER_TYPE", -1)) {
            0 -> {
                for (i in 1..4) {
                    fragments.add(DorleNiaFragment().apply { arguments = bundleOf("LOOK_TYPE" to i) })
                }
                binding.viewPager.adapter = FragmentListAdapter(this, fragments)
                val tabTexts =
                    arrayListOf(R.string.today, R.string.weekend, R.string.notes, R.string.holiday)
                // Four covers every page, so no page fragment is destroyed while swiping; in the
                // three-tab branch the limit simply exceeds the page count.
                binding.viewPager.offscreenPageLimit = 4
                // The mediator needs the pager adapter set before attach, which is why the adapter
                // assignment comes first.
                TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
                    setTabTitle(tabTexts, tab, position)
                }.attach()
            }

            else -> {
                for (i in 1..3) {
                    fragments.add(DorleNiaFragment().apply { arguments = bundleOf("LOOK_TYPE" to i) })
                }
                binding.viewPager.adapter = FragmentListAdapter(this, fragments)
                val tabTexts = arrayListOf(R.string.today, R.string.weekend, R.string.notes)
                binding.viewPager.offscreenPageLimit = 4
                TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
                    setShortTabTitle(tabTexts, tab, position)
                }.attach()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        StatService.onPageEnd(this, pageName)
    }

    override fun onResume() {
        super.onResume()
        StatService.onPageStart(this, pageName)
    }
}
