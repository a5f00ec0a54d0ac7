/*
 * Sets up a toolbar titled for valuation whose back action finishes the screen, and a ViewPager2
 * of EvaluationPagerAdapter's pages under a tab strip. TabLayoutMediator asks for a label for
 * every page position the adapter reports.
 */
package com.cyrotor.centalinemacau.ui.personal.evaluation

import android.os.Bundle
import app.binding.TabBinding
import app.util.setupToolbar
import com.cyrotor.centalinemacau.R
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import evaluation.ui.EvaluationPagerAdapter

/**
 * The valuation screen of the mine tab: the apply form and the records of earlier applications,
 * one tab each, in the order of EvaluationPagerAdapter.
 */
@AndroidEntryPoint
class EvaluationActivity : Hilt_EvaluationActivity<TabBinding>() {

    override fun inflate(): TabBinding = TabBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar(getString(R.string.evaluation_title)) { finish() }
        binding.pager.adapter = EvaluationPagerAdapter(this)
        // The labels are read by page position: index 0 labels the first page and index 1 the
        // second, so a third page would read past this array.
        val titles = intArrayOf(R.string.evaluation_tab_apply, R.string.evaluation_tab_records)
        TabLayoutMediator(binding.tabs, binding.pager) { tab, position ->
            tab.setText(titles[position])
        }.attach()
    }
}
