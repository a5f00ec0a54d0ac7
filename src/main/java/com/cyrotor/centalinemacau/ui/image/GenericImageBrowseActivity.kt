/*
 * Shows image URLs passed in the intent as swipeable pages, with a toolbar title giving the
 * current position out of the total. onCreate sets up the adapter and page callback first, then
 * reads IMAGE_LIST and finishes if it is missing or empty. Otherwise each URL becomes a PhotoCell,
 * and the starting page is set only after the adapter has the list. The page callback registered
 * in onCreate is removed in onDestroy, and onResume and onPause start and end StatService page
 * timing under one page name.
 */
package com.cyrotor.centalinemacau.ui.image

import android.os.Bundle
import androidx.viewpager2.widget.ViewPager2
import app.adapter.CellCallbacks
import app.adapter.CellListAdapter
import app.binding.PagerBinding
import app.buildinglist.PhotoCell
import image.ImageLoader
import app.util.getStatusBarHeight
import app.util.setToolbarTitleTinted
import app.util.setupToolbar
import com.baidu.mobstat.StatService
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.ui.base.BindingActivity

class GenericImageBrowseActivity : BindingActivity<PagerBinding>() {
    private lateinit var genericAdapter: CellListAdapter
    private lateinit var onPageChangeCallback: ViewPager2.OnPageChangeCallback
    private val pageName by lazy { resources.getString(R.string.baidu_generalimage) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.apply {
            divider.layoutParams.height = getStatusBarHeight()
            setupToolbar()
        }
        val imageLoader = ImageLoader(this)
        val cellCallbacks = CellCallbacks(imageLoader)
        genericAdapter = CellListAdapter(cellCallbacks)

        onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // position is zero-based, so the first of five images reads "1/5".
                setToolbarTitleTinted("${position + 1}/${genericAdapter.currentList.size}")
            }
        }
        binding.viewPager.apply {
            registerOnPageChangeCallback(onPageChangeCallback)
            offscreenPageLimit = 1
            adapter = genericAdapter
        }

        val mImageList = intent.getStringArrayListExtra("IMAGE_LIST")
        // Both lateinit fields are already set at this point, so onDestroy can still unregister
        // the callback after this early finish.
        if (mImageList.isNullOrEmpty()) {
            finish()
            return
        }

        val cells = mImageList.mapIndexed { index, imageUrl ->
            PhotoCell(
                index, imageUrl
            )
        }

        // Once the cells are in, jump to the requested starting image
        genericAdapter.submit(cells) {
            // Position 0 is skipped because the pager already starts there; false jumps without
            // the scroll animation.
            intent.getIntExtra("POSITION", 0)
                .let { position ->
                    if (position != 0) {
                        binding.viewPager.setCurrentItem(
                            position,
                            false
                        )
                    }
                }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onCreate so the callback does not outlive the activity.
        binding.viewPager.unregisterOnPageChangeCallback(onPageChangeCallback)
    }

    override fun onPause() {
        super.onPause()
        StatService.onPageEnd(this, pageName)
    }

    override fun onResume() {
        super.onResume()
        StatService.onPageStart(this, pageName)
    }

    override fun inflate(): PagerBinding {
        return PagerBinding.inflate(layoutInflater)
    }


}
