/*
 * Shows estate listings in tabs, one per district group loaded from the filter and navigation
 * data, plus a search-result tab at the front while a non-empty keyword is submitted. loadEstates
 * fills districts and the pager adapter with one EstateBookListFragment per name. The search
 * view's submit and close callbacks insert or remove index 0 of districts, tabFragmentIds and the
 * adapter list together, and configureTab reads districts by pager position. StatService page
 * start and end are reported on resume and pause.
 */
package com.cyrotor.centalinemacau.ui.estatebook

import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.adapter.FragmentListAdapter
import app.binding.TabSearchBinding
import app.navigation.FilterTree
import app.util.CallbackPair
import app.util.LambdaObserver
import app.util.ResultForwarder
import app.util.setToolbarTitle
import com.baidu.mobstat.StatService
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.ResponseListResult
import com.cyrotor.centalinemacau.data.response.NavigationAndFilterResponse
import com.cyrotor.centalinemacau.vm.SearchHistoryViewModel
import com.cyrotor.centalinemacau.vm.SearchViewModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EstateBookListActivity : Hilt_EstateBookListActivity<TabSearchBinding>() {

    // region Properties

    private val searchResultLabel by lazy { resources.getString(R.string.search_result) }

    /**
     * Tab titles by pager position. Its size also marks the search tab: adding is skipped at 4 or
     * more and removal runs only at exactly 4, so with three district tabs, size 4 means the
     * search tab is shown.
     */
    private val districts: MutableList<String> by lazy { arrayListOf() }

    private val estateBookViewModel by viewModels<EstateBookViewModel>()

    private val searchViewModel by viewModels<SearchViewModel>()

    private val searchHistoryViewModel by viewModels<SearchHistoryViewModel>()

    private lateinit var fragmentOfPagerAdapter: FragmentListAdapter

    /**
     * Fragment hash codes in adapter order, handed to setFragmentHashCodes after each change, so
     * they must be reordered in step with the adapter list.
     */
    private val tabFragmentIds = mutableListOf<Int>()

    // endregion

    override fun inflate(): TabSearchBinding = TabSearchBinding.inflate(layoutInflater)

    // region Lifecycle Callbacks

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setToolbarTitle()

        binding.searchView.run {

            setHintResource(R.string.estate_book_list_hint)

            // The keyword is recorded in history and set on searchViewModel even when null or
            // empty, but only a non-empty keyword adds the tab.
            setQuerySubmit { keyword ->
                searchHistoryViewModel.insertSearchHistory(this@EstateBookListActivity, this@EstateBookListActivity::class.java.simpleName, keyword, 27)

                searchViewModel.setKeyword(keyword)

                if (!keyword.isNullOrEmpty()) {
                    addSearchResultTab()
                }
            }

            // Closing clears the keyword and drops the search tab, if present.
            setCloseCallBack {
                searchViewModel.setKeyword(null)

                removeSearchResultTab()
            }
        }

        fragmentOfPagerAdapter = FragmentListAdapter(this)

        binding.viewPager.run {
            // Swiping is off, so pages change only through the tab row or setCurrentItem.
            isUserInputEnabled = false
            offscreenPageLimit = 1
            adapter = fragmentOfPagerAdapter
        }

        // The mediator calls configureTab for each adapter position, so districts needs an entry
        // at every position before tabs are built.
        TabLayoutMediator(binding.tabLayout, binding.viewPager, true) { tab, position ->
            configureTab(tab, position)
        }.attach()

        searchViewModel.suggestion.observe(this) {
            // Null and empty count as equal. For example, a null suggestion with empty search text
            // returns early, so the keyword and text are not set again.
            if ((binding.searchView.searchText ?: "") == (it ?: "")) {
                return@observe
            }

            searchViewModel.setKeyword(it)
            binding.searchView.searchText = it
        }

        loadEstates()
    }

    override fun onPause() {
        super.onPause()

        StatService.onPageEnd(this, searchResultLabel)
    }

    override fun onResume() {
        super.onResume()

        StatService.onPageStart(this, searchResultLabel)
    }

    // endregion

    // region Private

    private fun addSearchResultTab() {
        // With three districts, the first submit inserts at 0, making four. A later submit sees
        // four and adds no second search tab.
        if (districts.size < 4) {
            districts.add(
                0,
                "搜索結果"
            )

            val fragment = EstateBookListFragment()
            // The hash code serves as this fragment's id for the adapter.
            tabFragmentIds.add(0, fragment.hashCode())
            fragmentOfPagerAdapter.run {
                list.add(0, fragment)
                setFragmentHashCodes(tabFragmentIds)

                notifyDataSetChanged()
            }

            // Jumps to the newly inserted search tab.
            binding.viewPager.setCurrentItem(0)
        }
    }

    private fun removeSearchResultTab() {
        if (districts.size == 4) {
            districts.removeAt(0)

            tabFragmentIds.removeAt(0)
            fragmentOfPagerAdapter.run {
                list.removeAt(0)
                setFragmentHashCodes(tabFragmentIds)

                notifyDataSetChanged()
            }

            // Moves to the first district tab once the search tab is gone.
            binding.viewPager.setCurrentItem(0)
        }
    }

    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = districts[position]
    }

    private fun loadEstates() {
        val filterListLiveData =
            estateBookViewModel.getFilterListAndNavigationList("Estates_Cke")
        val callback = CallbackPair<ResponseListResult<NavigationAndFilterResponse>>()

        with(callback) {
            setContentListener { result ->
                val filters = FilterTree(result, "Estates_Cke").getGroups()

                // If getGroups returns null, no district is added and the adapter gets an empty
                // list.
                filters?.forEach {
                    districts.add(it.name)
                }

                val fragments = arrayListOf<Fragment>()

                districts.forEach { district ->
                    val fragment = EstateBookListFragment().apply {
                        arguments = bundleOf(
                            "DISTRICT_ID" to district
                        )
                    }
                    tabFragmentIds.add(fragment.hashCode())
                    fragments.add(fragment)
                }

                fragmentOfPagerAdapter.run {
                    // The adapter list is replaced as a whole with one fragment per district, in
                    // districts order.
                    this.list.clear()
                    setFragmentHashCodes(tabFragmentIds)

                    this.list.addAll(fragments)

                    notifyDataSetChanged()
                }
            }
        }

        // Results reach the callback's content listener through ResultForwarder inside a
        // LambdaObserver, tied to this activity's lifecycle.
        filterListLiveData.observe(
            this,
            LambdaObserver(ResultForwarder(callback))
        )
    }

    // endregion
}
