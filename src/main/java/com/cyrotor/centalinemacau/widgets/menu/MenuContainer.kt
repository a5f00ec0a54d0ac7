/*
 * Shows one fragment at a time from a ViewPager2 that cannot be swiped, as a menu panel. The panel
 * starts hidden. setCurrentIndex shows it and jumps to a page without animation, and isOpen
 * reports whether it is visible. setFragments must run before resetPages, because the adapter is a
 * lateinit field.
 */
package com.cyrotor.centalinemacau.widgets.menu

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import menu.PickerControl

class MenuContainer : FrameLayout, PickerControl {

    private val viewPager = ViewPager2(context)
    private lateinit var menuPagerAdapter: MenuPagerAdapter

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int =0,
    ) : super(context, attrs, defStyleAttr) {
        // Swiping is off, so pages change only through setCurrentIndex or resetPages, and one page
        // on each side of the current one is kept alive.
        viewPager.isUserInputEnabled = false
        viewPager.offscreenPageLimit = 1
        addView(viewPager)
        visibility = GONE
    }

    override fun open() {
        visibility = GONE
    }

    override fun setCurrentIndex(index: Int) {
        visibility = VISIBLE
        viewPager.setCurrentItem(index,false)
    }

    override val currentIndex: Int get() = viewPager.currentItem

    override fun isOpen()= visibility == VISIBLE

    /**
     * Each call replaces the adapter, and the position of a fragment in the list is the index that
     * setCurrentIndex takes.
     */
    fun setFragments(activity: FragmentActivity, list: List<Fragment>) {
        menuPagerAdapter = MenuPagerAdapter(activity, list)
        viewPager.adapter = menuPagerAdapter
    }

    fun resetPages() {
        visibility = INVISIBLE
        // Step through every page while hidden so each fragment gets created
        for ((i, fragment) in menuPagerAdapter.fragments.withIndex())
            viewPager.setCurrentItem(i)
    }

    inner class MenuPagerAdapter(activity: FragmentActivity, list: List<Fragment>) :
        FragmentStateAdapter(activity) {

        val fragments = list

        override fun createFragment(position: Int) = fragments[position]

        override fun getItemCount() = fragments.size

    }

}
