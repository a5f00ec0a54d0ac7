/*
 * Shows the floor-plan pictures of one estate book in a two-column image grid, with tabs that
 * filter by picture type. The record id comes from the KEY_ID intent extra and is fetched through
 * EstateBookDetailViewModel. The success callback fills allPicList and tabPicList, builds the tabs
 * and submits the first grid contents. Afterwards, tab selection swaps the grid contents, and a
 * tap on a cell opens ImageBrowserActivity with the paths of the current tab. Baidu StatService
 * page timing is paired across onResume and onPause.
 */
package com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.estatebook.detail

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.GridLayoutManager
import com.baidu.mobstat.StatService
import com.cyrotor.centalinemacau.R
import app.buildinglist.EmptyCell
import app.buildinglist.ErrorCell
import app.adapter.CellCallbacks
import app.adapter.CellListAdapter
import app.binding.TabListBinding
import app.estate.cell.ImageCell
import app.util.CallbackPair
import image.ImageLoader
import app.util.LambdaObserver
import app.util.ResultForwarder
import app.util.setupToolbar
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.response.BookPic
import com.cyrotor.centalinemacau.data.response.EstateBookDetailImg
import com.cyrotor.centalinemacau.data.response.EstateBookDetailResponse
import com.cyrotor.centalinemacau.ui.building.detail.image.ImageBrowserActivity
import com.cyrotor.centalinemacau.ui.estatebook.detail.EstateBookDetailViewModel
import app.adapter.FragmentListAdapter
import com.google.android.material.tabs.TabLayout
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FloorPlanActivity : Hilt_FloorPlanActivity<TabListBinding>() {

    override fun inflate(): TabListBinding = TabListBinding.inflate(layoutInflater)

    private val pageName: String by lazy { resources.getString(R.string.floor_plan_opt) }

    /**
     * A missing extra becomes an empty string, and onCreate then skips loading, leaving target
     * unassigned.
     */
    private val keyId: String by lazy { intent.getStringExtra("KEY_ID") ?: "" }

    private val viewModel: EstateBookDetailViewModel by viewModels()

    /**
     * Must be assigned before loadFloorPlans runs, because reading an unset lateinit property
     * throws.
     */
    private lateinit var target: String

    private lateinit var contentAdapter: CellListAdapter

    private lateinit var pageHelper: FragmentListAdapter

    /**
     * Passes the activity and its view model to CellCallbacks, which the list adapter receives as
     * its host.
     */
    class ActivityHost(
        private val activity: FloorPlanActivity,
        imageLoader: ImageLoader
    ): CellCallbacks(imageLoader) {
        override val activity2: FragmentActivity get() = activity

        override val viewModelStore: ViewModel get() = activity.viewModel
    }

    /**
     * One entry per tab after the all-pictures tab, in response order; each entry has a non-empty
     * imgList and imgType.
     */
    private val tabPicList = arrayListOf<BookPic>()

    /**
     * Filled with the same filter as tabPicList, so the two lists hold the same entries; it serves
     * as the source for the all-pictures tab.
     */
    private val allPicList = arrayListOf<BookPic>()

    private fun loadFloorPlans() {
        // The second argument is passed as an empty string. The returned LiveData is observed at
        // the end of this method.
        val t = viewModel.getEstateBookDetail(target, "")
        val callback = CallbackPair<ResponseResult<EstateBookDetailResponse>>()
        callback.onSuccess { result ->
            if (result.success) {
                val response = result.data ?: return@onSuccess
                // Drops every entry whose imgType equals the literal 封面圖, then keeps only entries
                // that have both pictures and a type.
                response.bookPicList?.asSequence()?.filter {
                    it.imgType != "封面圖"
                }?.forEach {
                    if (!it.imgList.isNullOrEmpty() && !it.imgType.isNullOrEmpty()) {
                        allPicList += it
                    }
                }
                // Repeats the same filter to build the per-type tab list.
                for (item in response.bookPicList?.asSequence()?.filter {
                    it.imgType != "封面圖"
                } ?: emptySequence()) {
                    if (item.imgList.isNullOrEmpty()) continue;
                    if (item.imgType.isNullOrEmpty()) continue;
                    tabPicList += item;
                }
                // With no usable entries, no tabs are added and nothing is submitted, so the grid
                // stays as it was.
                if (tabPicList.isNotEmpty()) {
                    binding.tabLayout.apply {
                        // Tab colours are given as normal orange and selected white.
                        if (allPicList.isNotEmpty()) {
                            val allTab = newTab()
                            allTab.text = "全部"
                            addTab(allTab)
                            setTabTextColors(ContextCompat.getColor(this@FloorPlanActivity, R.color.orange),ContextCompat.getColor(this@FloorPlanActivity, R.color.white))
                        }
                        // Adds tabs in tabPicList order, so tab index minus one gives the matching
                        // entry.
                        for (item in tabPicList) {
                            val tab = newTab()
                            tab.text = item.imgType
                            addTab(tab)
                            setTabTextColors(ContextCompat.getColor(this@FloorPlanActivity, R.color.orange),ContextCompat.getColor(this@FloorPlanActivity, R.color.white))
                        }
                    }
                    // The all-pictures tab shows every group's images in one list. For example,
                    // groups of 3 and 2 images give 5 cells.
                    if (allPicList.isNotEmpty()) {
                        val list = arrayListOf<EstateBookDetailImg>()
                        allPicList.forEach {
                            it.imgList?.forEach { i ->
                                list += i
                            }
                        }
                        if (list.isNotEmpty()) {
                            contentAdapter.submit(list.asSequence().map {
                                ImageCell(it)
                            }.toList())
                        }
                    } else {
                        // Without an all-pictures list, the grid falls back to the first type's
                        // images.
                        tabPicList[0].imgList?.asSequence()?.map {
                            ImageCell(it)
                        }?.toList()?.let {
                            contentAdapter.submit(it)
                        }
                    }
                }
            } else {
                // A response that arrives but reports failure shows an error cell. A null data
                // field returns early with nothing submitted.
                contentAdapter.submit(arrayListOf(ErrorCell()))
            }
        }
        callback.onError {
            // A transport-level error shows an empty cell.
            contentAdapter.submit(arrayListOf(EmptyCell()))
        }
        // The observer is tied to this activity's lifecycle, so callbacks stop once it is
        // destroyed.
        t.observe(this, LambdaObserver(ResultForwarder(callback)))
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        val host = ActivityHost(this, ImageLoader(this))
        // The empty state reloads through the same path, which needs target to be set.
        host.onEmpty {
            loadFloorPlans()
        }
        // position is the index of the tapped cell within the currently shown list, so it is also
        // a valid index into the path list sent to the browser.
        host.onPositionSelected { position ->
            val idx = binding.tabLayout.selectedTabPosition
            // On the all-pictures tab, the paths are flattened in the same order as the grid. With
            // groups of 3 and 2 images, tapping cell 4 opens path 4, the second image of the
            // second group.
            if (idx == 0 && tabPicList.isNotEmpty()) {
                val list = arrayListOf<String>()
                allPicList.forEach {
                    it.imgList?.forEach {
                        list += it.path.toString()
                    }
                }
                if (list.isNotEmpty()) {
                    val intent = Intent(this, ImageBrowserActivity::class.java)
                    intent.putStringArrayListExtra("PROPERTY_IMAGES", list)
                    intent.putExtra("PROPERTY_IMAGES_INDEX", position)
                    intent.putExtra("BOOK_NAME", "全部")
                    startActivity(intent)
                }
            } else if (tabPicList.size > idx - 1 && idx - 1 >= 0) {
                // For any other tab, idx - 1 picks the group and the browser title is that group's
                // type.
                tabPicList[idx - 1].imgList?.let {
                    val intent = Intent(this, ImageBrowserActivity::class.java)
                    intent.putStringArrayListExtra("PROPERTY_IMAGES", ArrayList(it.map { list -> list.path ?: "" }))
                    intent.putExtra("PROPERTY_IMAGES_INDEX", position)
                    intent.putExtra("BOOK_NAME", tabPicList[idx - 1].imgType ?: "")
                    startActivity(intent)
                }
            }
        }
        contentAdapter = CellListAdapter(host)
        // The grid has two columns and scrolls vertically.
        val layoutManager: GridLayoutManager = GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false)
        binding.contentList.apply {
            this.layoutManager = layoutManager
            this.adapter = contentAdapter
        }
        // Each selection replaces the grid contents and scrolls to the top once the new list has
        // been submitted.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab == null) return
                // Tab 0 rebuilds the flattened list from allPicList in group order.
                if (tab.position == 0 && allPicList.isNotEmpty()) {
                    val list = arrayListOf<EstateBookDetailImg>()
                    allPicList.forEach {
                        it.imgList?.forEach { i ->
                            list += i
                        }
                    }
                    if (list.isNotEmpty()) {
                        contentAdapter.submit(list.asSequence().map {
                            ImageCell(it)
                        }.toList()) {
                            binding.contentList.scrollToPosition(0)
                        }
                    }
                } else if (tab.position >= 1 && tabPicList.size > tab.position - 1) {
                    // A tab position n ≥ 1 maps to tabPicList[n - 1]. A group without images
                    // leaves the grid unchanged.
                    tabPicList[tab.position - 1].imgList?.asSequence()?.map {
                        ImageCell(it)
                    }?.toList()?.let {
                        contentAdapter.submit(it) {
                            binding.contentList.scrollToPosition(0)
                        }
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

        })
        // Loading starts only when an id was supplied.
        if (keyId.isNotEmpty()) {
            target = keyId
            loadFloorPlans()
        }
        pageHelper = FragmentListAdapter(this)
    }

    /**
     * Closes the page-timing session that onResume opened under the same pageName.
     */
    override fun onPause() {
        super.onPause()
        StatService.onPageEnd(this, pageName)
    }

    override fun onResume() {
        super.onResume()
        StatService.onPageStart(this, pageName)
    }
}
