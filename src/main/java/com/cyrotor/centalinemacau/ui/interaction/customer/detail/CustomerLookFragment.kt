/*
 * Shows a tabbed pager of three DorleNiaFragment pages for one customer. Each page gets the same
 * user key and its own look type from 1 to 3. The user key comes from this fragment's arguments.
 * The pager and tabs are wired in onViewCreated, and TabLayoutMediator gives each tab the title at
 * its position in tabTexts.
 */
package com.cyrotor.centalinemacau.ui.interaction.customer.detail

import app.adapter.FragmentListAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.binding.TabPanelBinding
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.ui.look.DorleNiaFragment
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CustomerLookFragment : Hilt_CustomerLookFragment<TabPanelBinding>() {

  /**
   * Read once, on first access. Missing arguments or a missing key give an empty string, and that
   * value is passed on to every page.
   */
  private val userKeyId: String by lazy {
    arguments?.getString("USER_KEY_ID") ?: ""
  }

  override fun inflate(
      inflater: LayoutInflater,
      container: ViewGroup?
  ): TabPanelBinding = TabPanelBinding.inflate(layoutInflater)

  override fun onViewCreated(
      view: View,
      savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)
    bindingView.pager.apply {
      val fragments: MutableList<Fragment> = ArrayList()
      // one history page per look type (1..3)
      for (lookType in 1..3) {
        fragments.add(
            DorleNiaFragment().apply {
              // LOOK_TYPE carries the loop value, so page index 0 gets type 1 and index 2 gets
              // type 3.
              arguments =
                  bundleOf(
                      "USER_KEY_ID" to userKeyId,
                      "LOOK_TYPE" to lookType
                  )
            }
        )
      }
      // Pages live in this fragment's child manager, bound to its view's lifecycle.
      adapter = FragmentListAdapter(childFragmentManager, viewLifecycleOwner.lifecycle, fragments)
    }
    // string resource ids of the tab titles
    val tabTexts = arrayListOf(
        R.string.customer_look_tab_first,
        R.string.customer_look_tab_second,
        R.string.customer_look_tab_third
    )
    // Titles are looked up by pager position, so tabTexts must have an entry for every page.
    // attach() creates the tabs and keeps the selected tab in step with the pager.
    TabLayoutMediator(bindingView.tabLayout, bindingView.pager) { tab, position ->
      tab.setText(tabTexts[position])
    }.attach()
  }
}
