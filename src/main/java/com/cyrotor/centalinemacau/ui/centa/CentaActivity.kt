/*
 * Hosts a six-entry grid menu above a four-page pager that holds a web page, two article lists and
 * an exam entry screen. A menu position comes first from the launching intent's POSITION extra and
 * later from taps on grid cells. Each position goes through populateMenu, which rebuilds the
 * highlighted menu state and then either switches the pager page or hands a URL to the shared
 * UrlViewModel and shows the web page. Page statistics start in onResume and end in onPause under
 * the same page name.
 */
package com.cyrotor.centalinemacau.ui.centa

import android.net.Uri
import android.os.Bundle
import android.util.SparseArray
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import app.adapter.CellCallbacks
import app.adapter.CellListAdapter
import app.adapter.FragmentListAdapter
import app.article.list.SelectableItem
import app.article.list.UrlViewModel
import app.binding.PagerToolbarBinding
import app.util.setupToolbar
import com.baidu.mobstat.StatService
import com.cyrotor.centalinemacau.R.array
import com.cyrotor.centalinemacau.R.string

class CentaActivity : Hilt_CentaActivity<PagerToolbarBinding>(){

    lateinit var genericAdapter : CellListAdapter
    val viewModel : UrlViewModel by viewModels()
    lateinit var fragmentOfPagerAdapter: FragmentListAdapter

    val pageName : String by lazy {
        resources.getString(string.page_notification)
    }

    val subTitle by lazy {
        resources.getStringArray(array.centa_cell_titles)
    }

    /**
     * Keys are menu positions whose content is a web link. Key 4 has no entry because position 4
     * opens the exam page, and the entry at key 5 is never read because position 5 switches pages
     * instead.
     */
    val linkSparseArray : SparseArray<String> by lazy {
        val array = SparseArray<String>()
        array.put(0,"https://mo.property.example/About/AppAbout")
        array.put(1,"https://mo.property.example/macau-m/about/moving")
        array.put(2,"https://mo.property.example/macau-m/about/branch")
        array.put(3,"https://mo.property.example/About/AppJob")
        array.put(5,"https://mo.property.example/macau-m/techtest/cecharticle")
        array
    }

    override fun inflate(): PagerToolbarBinding = PagerToolbarBinding.inflate(layoutInflater)

    fun populateMenu(position : Int){

        val states = mutableListOf<SelectableItem>()
        // two-digit positions select the menu entry of their tens digit
        val crt = if (position > 10) {  position / 10 }else position
        // Reads the first six entries of centa_cell_titles, so that array must hold at least six
        // titles. Exactly one item is marked selected when crt falls in 0..5.
        for (i in 0 until 6) {
            states.add(SelectableItem(i,subTitle[i],i == crt))
        }
        genericAdapter.submit(states) {
            // Example: 23 gives crt 2, loads the link at key 2 with type=3 appended, and shows
            // page 0. Position 21 loads the same link without the parameter.
            when(position) {
                1 -> binding.viewPager.setCurrentItem(1, true)
                21, 23 -> {
                    val link = Uri.parse(linkSparseArray[position /10]).buildUpon()
                    if(position % 10 == 3){
                        link.appendQueryParameter("type","3")
                    }
                    viewModel.setUrl(link.build().toString())
                    binding.viewPager.setCurrentItem(0, true)
                }
                4 -> binding.viewPager.setCurrentItem(2, true)
                5 -> binding.viewPager.setCurrentItem(3, true)
                else ->{
                    // Positions 0, 2 and 3 land here and show their stored link on web page 0.
                    viewModel.setUrl(linkSparseArray[position] ?: "")
                    binding.viewPager.setCurrentItem(0,true)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupToolbar()
        binding.titleView.text  = resources.getString(string.centa_center)

        val centeCallbacks = CellCallbacks(null)
        centeCallbacks.onPositionSelected {
            populateMenu(it)
        }
        genericAdapter = CellListAdapter(centeCallbacks)
        // With three columns, the six menu cells form two rows.
        binding.recyclerView.layoutManager = GridLayoutManager(binding.recyclerView.context,3)
        binding.recyclerView.adapter = genericAdapter
        val webfrag : Fragment = WebFragment()
        val articleFrag : Fragment = CentaArticleFragment().also { it.arguments = bundleOf("POSITION" to 1) }
        val examFrag : Fragment = ExamFragment()
        val exploreFrag : Fragment = CentaArticleFragment().also { it.arguments = bundleOf("POSITION" to 5) }
        fragmentOfPagerAdapter = FragmentListAdapter(this, mutableListOf(webfrag,articleFrag,examFrag,exploreFrag))
        // Swiping is disabled, so the page only changes through populateMenu. Page indices 0 to 3
        // follow the order of the list given to the adapter.
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.offscreenPageLimit = 1
        binding.viewPager.adapter =fragmentOfPagerAdapter
        populateMenu(intent.getIntExtra("POSITION",0))
    }

    override fun onPause() {
        super.onPause()
        StatService.onPageEnd(this,pageName)
    }

    override fun onResume() {
        super.onResume()
        StatService.onPageStart(this,pageName)
    }

}
