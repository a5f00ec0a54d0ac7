/*
 * A WebView that keeps its content pinned vertically while still scrolling horizontally. It also
 * shares touches with the view two levels up: each touch first stops that view from intercepting,
 * and a move that is mostly vertical hands the gesture back to it.
 */
package com.cyrotor.centalinemacau.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebView

class FitWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : WebView(context, attrs, defStyleAttr) {
    private var previousX = 0f
    private var previousY = 0f
    private var currentX = 0f
    private var currentY = 0f

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // Resetting the vertical offset after every scroll change keeps the page at the top and
        // preserves the horizontal position.
        scrollTo(l, 0)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // This needs a grandparent view, and it runs for every touch event, including the first
        // down.
        parent.parent.requestDisallowInterceptTouchEvent(true)
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                currentX = ev.x
                currentY = ev.y
            }
            MotionEvent.ACTION_MOVE -> {
                // On the first move, the previous point is the down position.
                previousX = currentX
                previousY = currentY
                currentX = ev.x
                currentY = ev.y
                // For example, aX = 10 and aY = 20 gives 17.3 < 20, so the ancestor may intercept.
                // With aY = 15 the gesture stays here.
                val aX = previousX - currentX
                val aY = previousY - currentY

                //四舍五入 1.73 理解为构成 30°三角形的两边之比
                if (Math.abs(aX) * 1.73 < Math.abs(aY)) {
                    //确定是上下滑动时
                    parent.parent.requestDisallowInterceptTouchEvent(false)
                }
            }
        }
        return super.onTouchEvent(ev)
    }
}
