/*
 * Lets a scrollable child sit inside a ViewPager2 without the pager taking its drags. On every
 * intercept pass, the host finds the nearest ViewPager2 ancestor and checks whether its first
 * child can still scroll along the pager's axis. It then sets or clears the disallow-intercept
 * flag on its parent. The flag is set on touch down and decided again on each move once the drag
 * passes the touch slop.
 */
package com.cyrotor.centalinemacau.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

class NestedScrollableHost : FrameLayout {

    // Nearest ViewPager2 up the view hierarchy
    private val parentViewPager: ViewPager2?
        get() {
            // The walk runs on every access and nothing is cached, so each touch event searches
            // the hierarchy again.
            var v: View? = parent as? View
            while (v != null && v !is ViewPager2) {
                v = v.parent as? View
            }
            return v as? ViewPager2
        }

    var downX = 0f
    var downY = 0f

    var touchSlop = 0

    constructor(context: Context): this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?): this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr) {

        // This is the distance in pixels that a move must exceed before the gesture's direction is
        // judged.
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    private fun getChild(): View? {

        // Only the first child is consulted, and with no child every scroll check returns false.
        return if (childCount > 0) getChildAt(0) else null
    }

    fun canScrollInDirection(orientation: Int, delta: Float): Boolean {

        // The sign is flipped, so a negative finger delta asks about the positive scroll
        // direction. For example, a delta of -1 gives canScrollHorizontally(1), and a delta of 0
        // passes 0.
        val d = Math.signum(delta).toInt() * -1
        // The values 0 and 1 match ViewPager2's horizontal and vertical orientation values, and
        // any other value throws.
        return when(orientation) {
            0 -> getChild()?.canScrollHorizontally(d) ?: false
            1 -> getChild()?.canScrollVertically(d) ?: false
            else -> throw IllegalArgumentException()
        }
    }

    // Keeps the parent pager from intercepting while the child can still scroll
    // along the pager's orientation.
    fun requestParentIntercept(
        ev: MotionEvent
    ) {

        val parentViewPager = parentViewPager ?: return

        val orientation = parentViewPager.orientation

        val canScrollRight = canScrollInDirection(orientation, -1f)
        val canScrollLeft = canScrollInDirection(orientation, 1f)
        // If the child can't scroll either way, no flag is touched and the pager handles the
        // gesture as usual.
        if (!canScrollRight && !canScrollLeft) return

        if (ev.action == MotionEvent.ACTION_DOWN) {

            downX = ev.x
            downY = ev.y
            // The gesture is claimed at once so the pager can't intercept before the direction is
            // known.
            parent.requestDisallowInterceptTouchEvent(true)
        } else if (ev.action == MotionEvent.ACTION_MOVE) {

            val dx = ev.x - downX
            val dy = ev.y - downY
            val isHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL

            // Movement along the pager's axis counts half, so a drag on that axis must travel
            // twice the slop. For example, with a horizontal pager, slop 8, dx 12 and dy 2, sx is
            // 6 and sy is 2, and nothing is decided yet.
            val scaleX = if (isHorizontal) 0.5f else 1f
            val scaleY = if (!isHorizontal) 0.5f else 1f

            val sx = abs(dx) * scaleX
            val sy = abs(dy) * scaleY

            if (sx > touchSlop || sy > touchSlop) {

                // This is true when the drag is mostly across the pager's axis, and the flag is
                // then cleared so ancestors may intercept again.
                if (isHorizontal == sy > sx) {

                    parent.requestDisallowInterceptTouchEvent(false)
                } else {

                    // Continuing the example, dx 20 gives sx 10, which exceeds 8 along the axis.
                    // canScrollInDirection(0, 20) then asks canScrollHorizontally(-1), and the
                    // flag stays set only while the child can move that way.
                    val moved = if (isHorizontal) dx else dy
                    if (canScrollInDirection(orientation, moved)) {

                        parent.requestDisallowInterceptTouchEvent(true)
                    } else {

                        parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
            }
        }
    }

    override fun onInterceptTouchEvent(
        ev: MotionEvent
    ): Boolean {

        requestParentIntercept(ev)
        // The host never intercepts for itself; it only adjusts its ancestors' flag before its
        // children get the event.
        return super.onInterceptTouchEvent(ev)
    }
}
