/*
 * A TabLayout whose tabs show a custom item_tab view. The selected tab's text is 20sp, bold and
 * red, and the others are 18sp, bold and dark grey. setTabTitles installs the custom views and
 * initial styles, and a listener registered in every constructor restyles the text whenever the
 * selection changes. The tabs must already exist before titles are set.
 */
package com.cyrotor.centalinemacau.widgets

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.cyrotor.centalinemacau.R
import com.google.android.material.tabs.TabLayout

class HomeTabLayout : TabLayout {

    /**
     * A null context throws here.
     */
    constructor(context: Context?) : super(context!!)

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context!!, attrs, defStyleAttr)

    /**
     * With only secondary constructors, this block runs after whichever super call was made, so
     * each instance gets exactly one listener.
     */
    init {
        initTabListener()
    }

    /**
     * If there are more titles than tabs, getTabAt returns null and this throws. Index 0 is always
     * given the selected style, whichever tab is actually selected.
     */
    fun setTabTitles(titles: List<String>) {
        for (i in titles.indices) {
            getTabAt(i)!!.setCustomView(R.layout.item_tab)
            val tabInfo = getTabAt(i)!!.customView!!.findViewById<TextView>(R.id.name)
            tabInfo.text = titles[i]
            when (i) {
                0 -> {
                    tabInfo.textSize = 20f
                    tabInfo.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    tabInfo.setTextColor(Color.parseColor("#D91616"))
                }
                else -> {
                    tabInfo.textSize = 18f
                    tabInfo.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    tabInfo.setTextColor(Color.parseColor("#333333"))
                }
            }
            tabInfo.text = titles[i]
        }
    }

    fun initTabListener() {
        this.addOnTabSelectedListener(TabSelectionStyler())
    }

    private class TabSelectionStyler : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            // Tabs with no custom view or no R.id.name text keep their current look.
            val view: View = tab.customView ?: return
            val info = view.findViewById<AppCompatTextView>(R.id.name) ?: return
            // The textSize setter uses sp units.
            info.textSize = 20f
            info.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            info.setTextColor(Color.parseColor("#D91616"))
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
            val view: View = tab.customView ?: return
            val info = view.findViewById<AppCompatTextView>(R.id.name) ?: return
            info.textSize = 18f
            info.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            info.setTextColor(Color.parseColor("#333333"))
        }

        /**
         * Reselecting a tab leaves its already selected style unchanged.
         */
        override fun onTabReselected(tab: TabLayout.Tab) {}
    }
}
