/*
 * Wraps View, ImageView and TextView setters so colours, drawables and strings can be passed as
 * resolved values or resource ids.
 */
package app.util

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

fun View.setViewBackgroundColor(@ColorInt color: Int) {
    setBackgroundColor(color)
}
fun View.setViewBackgroundColorRes(@ColorRes colorRes: Int) {
    // Resources.getColor(int) resolves the colour without applying any theme.
    setBackgroundColor(context.resources.getColor(colorRes))
}

fun View.setViewBackgroundRes(@ColorRes colorRes: Int) {
    setBackgroundResource(colorRes)
}

fun ImageView.setImageRes(@DrawableRes drawableRes: Int) {
    setImageResource(drawableRes)
}

fun TextView.setTextColorValue(@ColorInt color: Int) {
    setTextColor(color)
}

fun TextView.setTextColorRes(@ColorRes colorRes: Int) {
    // Resolves the colour resource without a theme, as the background variant does.
    setTextColor(context.resources.getColor(colorRes))
}

fun TextView.setTextRes(@StringRes stringResId: Int) {
    setText(stringResId)
}

/**
 * Has the same effect as setVisible in ChatViewKt; gone and invisible likewise match setGone and
 * setInvisible.
 */
fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}
