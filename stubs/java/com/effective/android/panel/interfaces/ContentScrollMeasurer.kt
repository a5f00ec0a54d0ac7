// Stand-in for the panel library's scroll measurer (com.effective.android.panel, not served here).
package com.effective.android.panel.interfaces

interface ContentScrollMeasurer {
    fun getScrollDistance(defaultDistance: Int): Int

    fun getScrollViewId(): Int
}
