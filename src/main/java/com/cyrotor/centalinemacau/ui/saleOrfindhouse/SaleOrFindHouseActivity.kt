/*
 * Hosts two forms in a ViewPager2 under a tab strip, with a toolbar whose back action finishes the
 * screen. The pager's adapter is an inline FragmentStateAdapter that makes a fresh
 * FindHouseFragment at position 0 and a SaleOnLinePlayFragment at any other position. The tab
 * labels are read from a two-entry array by the same position, so page order and label order must
 * match.
 */
package com.cyrotor.centalinemacau.ui.saleOrfindhouse

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.binding.TabBinding
import app.permission.PermissionForFragmentFactory
import app.util.setupToolbar
import com.cyrotor.centalinemacau.R
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Selling a flat online or asking for one: the find-house form and the online sale form, one tab
 * each.
 */
@AndroidEntryPoint
class SaleOrFindHouseActivity : Hilt_SaleOrFindHouseActivity<TabBinding>() {

    @Inject
    @JvmField
    var permissionForFragmentResultFactory: PermissionForFragmentFactory? = null

    override fun inflate(): TabBinding = TabBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar(getString(R.string.sale_or_find_house_title)) { finish() }
        binding.pager.adapter = object : FragmentStateAdapter(this) {
            // Must stay equal to the titles array's length, since the mediator asks a label for
            // every position the adapter reports.
            override fun getItemCount() = 2
            override fun createFragment(position: Int): Fragment =
                if (position == 0) FindHouseFragment() else SaleOnLinePlayFragment()
        }
        val titles = intArrayOf(R.string.sale_or_find_house_tab_find, R.string.sale_or_find_house_tab_sale)
        TabLayoutMediator(binding.tabs, binding.pager) { tab, position ->
            tab.setText(titles[position])
        }.attach()
    }
}
