/*
 * Builds a tabbed pager of school lists from one app menu fetched by the CHERRY_ACADEMY_CKE extra.
 * The banner image loads into topImage. Each menu entry becomes a SchoolTabFragment given that
 * entry's parameterJson, under a tab titled with the entry's name.
 */
package com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.school

import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import app.binding.TabBinding
import app.filter.TabFragmentAdapter
import app.util.setupToolbar
import com.cyrotor.centalinemacau.R
import com.google.android.material.tabs.TabLayoutMediator
import image.ImageLoader
import resource.Resource

/**
 * 名校學區: the school page of one app menu (CHERRY_ACADEMY_CKE), its banner on top and one tab of
 * schools for each entry of the menu, each tab filtered by that entry's parameters.
 */
class SchoolHomeTabActivity : Hilt_SchoolHomeTabActivity<TabBinding>() {

    private val viewModel by viewModels<SchoolViewModel>()

    override fun inflate() = TabBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar(getString(R.string.school_title))
        val cke = intent.getStringExtra("CHERRY_ACADEMY_CKE").orEmpty()
        // Only a success with data builds the page; loading and error results leave it empty.
        viewModel.getSchoolByName(cke).observe(this) { result ->
            if (result !is Resource.Success) return@observe
            val school = result.data.data ?: return@observe
            school.topImg?.let { ImageLoader(this).load(binding.topImage, it) }
            val menus = school.appMenuList.orEmpty().toList()
            // menus and fragments share one order, so tab n shows menus[n].name over fragment n.
            val fragments: List<Fragment> = menus.map { SchoolTabFragment(it.parameterJson) }
            binding.pager.adapter = TabFragmentAdapter(this, fragments)
            TabLayoutMediator(binding.tabs, binding.pager) { tab, position ->
                tab.text = menus[position].name
            }.attach()
        }
    }
}
