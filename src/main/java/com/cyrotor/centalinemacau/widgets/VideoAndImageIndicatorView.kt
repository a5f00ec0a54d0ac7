/*
 * Builds a row of media tabs from a layout and drives it with an integer mode. setMode first
 * rebuilds the ordered list of tabs that highlightTab indexes into. It then shows or hides the tab
 * groups for that mode and highlights one position. Separately, setOnTabClickListener reports a
 * fixed integer key per tab. The indicator list is the state both methods share, so highlightTab
 * has no effect until setMode has run.
 */
package com.cyrotor.centalinemacau.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.cyrotor.centalinemacau.R
import app.util.setGone
import app.util.setOnDebouncedClickListener
import app.util.setTextColorValue
import app.util.setViewBackgroundRes
import app.util.setVisible

/** Tab indicator for switching between aerial, KOL, 360 and image media. */
class VideoAndImageIndicatorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var mode = MODE_DEFAULT

    /**
     * Tabs in on-screen order for the current mode. highlightTab's position is an index into this
     * list, and the list stays empty until setMode runs.
     */
    private val indicators = mutableListOf<AppCompatTextView>()

    /**
     * This must come before the findViewById properties below, since Kotlin runs initializers in
     * declaration order. If it were moved after them, the lookups would find no views and the
     * non-null fields would fail during construction.
     */
    init {
        inflate(context, R.layout.view_video_and_image_indicator, this)
    }

    private val aeroTab: AppCompatTextView = findViewById(R.id.tvAero)
    private val kolTab: AppCompatTextView = findViewById(R.id.tvKol)
    private val threeSixtyTab: AppCompatTextView = findViewById(R.id.tv360)
    private val imageTab: AppCompatTextView = findViewById(R.id.tvImage)
    private val threeSixtyGroup: Group = findViewById(R.id.group360)
    private val kolGroup: Group = findViewById(R.id.groupKol)
    private val aeroGroup: Group = findViewById(R.id.groupAero)

    /**
     * Each tab reports its own fixed key rather than its index in the indicator list, and each
     * listener is given a zero debounce interval.
     */
    fun setOnTabClickListener(callback: (mapKey: Int) -> Unit) {
        aeroTab.setOnDebouncedClickListener(0L) { callback(11) }
        kolTab.setOnDebouncedClickListener(0L) { callback(6) }
        threeSixtyTab.setOnDebouncedClickListener(0L) { callback(5) }
        imageTab.setOnDebouncedClickListener(0L) { callback(4) }
    }

    /**
     * Highlights the tab at position and greys every other tab in the list. A position outside the
     * list, or an empty list, leaves no tab highlighted.
     */
    fun highlightTab(position: Int) {
        indicators.forEachIndexed { index, v ->
            if (position == index) {
                v.setViewBackgroundRes(R.drawable.bg_log_bike)
                v.setTextColorValue(v.resources.getColor(android.R.color.white))
            } else {
                v.background = null
                v.setTextColorValue(v.resources.getColor(android.R.color.darker_gray))
            }
        }
    }

    /**
     * Works in two passes. The first when rebuilds the indicator list: modes it does not name,
     * including the image modes and unknown values, get just the image tab, and MODE_NONE gets
     * none. The second when sets visibility and calls highlightTab, so it relies on the list
     * already being rebuilt. A value that matches no branch in the second when changes no
     * visibility and highlights nothing.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    fun setMode(a1: Int) {
        indicators.clear()
        mode = a1
        when (mode) {
            MODE_NONE -> {
            }

            MODE_KOL_360 -> {
                indicators.add(kolTab)
                indicators.add(threeSixtyTab)
            }

            MODE_AERO_KOL_360 -> {
                indicators.add(aeroTab)
                indicators.add(kolTab)
                indicators.add(threeSixtyTab)
            }

            MODE_AERO_KOL -> {
                indicators.add(aeroTab)
                indicators.add(kolTab)
            }

            MODE_AERO_360 -> {
                indicators.add(aeroTab)
                indicators.add(threeSixtyTab)
            }

            else -> indicators.add(imageTab)
        }
        when (mode) {
            MODE_NONE -> {
                imageTab.setGone()
                kolGroup.setGone()
                threeSixtyGroup.setGone()
                aeroGroup.setGone()
            }

            MODE_IMAGE_KOL -> {
                threeSixtyGroup.setGone()
                kolGroup.setVisible()
                aeroGroup.setGone()
                // In this mode the list holds only the image tab, so index 0 highlights it.
                highlightTab(0)
            }

            MODE_IMAGE_360 -> {
                kolGroup.setGone()
                threeSixtyGroup.setVisible()
                aeroGroup.setGone()
                // The list here holds only the image tab, so index 1 matches nothing and the image
                // tab is drawn grey.
                highlightTab(1)
            }

            MODE_DEFAULT -> {
                kolGroup.setVisible()
                threeSixtyGroup.setVisible()
                aeroGroup.setGone()
                highlightTab(0)
            }

            MODE_KOL_360 -> {
                kolGroup.setVisible()
                threeSixtyGroup.setVisible()
                aeroGroup.setGone()
                imageTab.setGone()
                highlightTab(0)
            }

            MODE_HIDDEN -> {
                imageTab.setGone()
                kolGroup.setGone()
                threeSixtyGroup.setGone()
                aeroGroup.setGone()
                // The list holds one entry, so index 2 leaves every tab grey.
                highlightTab(2)
            }

            MODE_AERO_KOL_360 -> {
                imageTab.setGone()
                kolGroup.setVisible()
                threeSixtyGroup.setVisible()
                aeroGroup.setVisible()
                highlightTab(0)
            }

            MODE_AERO_360 -> {
                kolGroup.setGone()
                threeSixtyGroup.setVisible()
                aeroGroup.setVisible()
                imageTab.setGone()
                highlightTab(0)
            }

            MODE_AERO_KOL -> {
                kolGroup.setVisible()
                threeSixtyGroup.setGone()
                aeroGroup.setVisible()
                imageTab.setGone()
                highlightTab(0)
            }
        }
    }

    /**
     * The constants are private, so callers outside this class pass the raw integers. For example,
     * 3 gives the default layout, with the KOL and 360 groups shown and the aero group hidden.
     */
    companion object {
        private const val MODE_NONE = 12
        private const val MODE_IMAGE_KOL = 0
        private const val MODE_IMAGE_360 = 1
        private const val MODE_HIDDEN = 2
        private const val MODE_DEFAULT = 3
        private const val MODE_KOL_360 = 7
        private const val MODE_AERO_KOL_360 = 8
        private const val MODE_AERO_KOL = 9
        private const val MODE_AERO_360 = 10
    }
}
