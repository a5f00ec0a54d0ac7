/*
 * A checkbox that, when gravity is exactly `CENTER`, moves its left compound drawable so that icon
 * and text sit centered as one group. With any other gravity, the drawable is placed at x 0.
 */
package com.cyrotor.centalinemacau.widgets

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.Gravity

class CenterCheckBox : androidx.appcompat.widget.AppCompatCheckBox {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr)

    // Moves the left drawable so that it is centered together with the text
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Index 0 is the left slot; this view needs a left drawable set.
        val drawable = compoundDrawables[0]
        var drawableWidth = 0f
        val paintWidth = paint.measureText(text.toString())
        var left = 0
        // Only an exact match counts; for example, `CENTER_VERTICAL` combined with `START` takes
        // the x 0 path. Example: width 300, icon 48 and text 120 give a space of 132, so left is
        // 66.
        if (gravity == Gravity.CENTER) {
            drawableWidth = drawable.intrinsicWidth.toFloat()
            val space = width - (drawableWidth + paintWidth)
            left = space.toInt() / 2;
        }
        val right = left + drawable.intrinsicWidth
        // These bounds are set after `super.onDraw` has drawn, so they apply to the next draw
        // pass.
        drawable.setBounds(left, 0, right, drawable.intrinsicHeight)
    }
}
