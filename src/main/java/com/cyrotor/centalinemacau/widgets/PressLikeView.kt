package com.cyrotor.centalinemacau.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import com.cyrotor.centalinemacau.R

/**
 * The like button's float: each heart rises from the bottom of the view and fades out, and is
 * removed once its animation ends.
 */
class PressLikeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    /** Plays [count] hearts, one after the other. */
    fun playAnimation(count: Int) {
        // A count of zero or less adds no hearts.
        repeat(count) { index ->
            val heart = ImageView(context).apply { setImageResource(R.drawable.ic_heart_24) }
            addView(heart, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL))
            // Starts are spaced 150 ms apart, so the fifth heart starts at 600 ms and ends at 1600
            // ms. The height is read now, so a view not yet laid out gives no rise.
            heart.animate()
                .setStartDelay(index * 150L)
                .translationY(-height.toFloat())
                .alpha(0f)
                .setDuration(1000L)
                .withEndAction { removeView(heart) }
                .start()
        }
    }
}
