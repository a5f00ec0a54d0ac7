package app.util

import android.content.res.Resources
import android.util.TypedValue

/** Density-independent pixels to pixels, by the screen's density. */
fun Float.dpToPx(): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, Resources.getSystem().displayMetrics).toInt()

@JvmName("dpToPxOf")
fun dpToPx(dp: Float): Int = dp.dpToPx()

/**
 * Truncates toward zero: 3 dp at density 2.625 is 7.875 px, which gives 7.
 */
fun Int.dpToPx(): Int = toFloat().dpToPx()
