/*
 * Draws a flat line of the given color and height along the bottom of each laid-out child, inset
 * left and right from the RecyclerView's edges. It reserves no item offsets and draws in
 * onDrawOver, so the line covers the bottom of the child's own content.
 */
package ui.decor

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView
import app.util.dpToPx
import kotlin.math.roundToInt

class SolidDividerDecoration(
    @ColorInt
    val color: Int = Color.parseColor("#DDDDDD"),
    val height: Int = 1f.dpToPx(),
    private val left: Int = 16f.dpToPx(),
    private val right: Int = 16f.dpToPx(),
    private val ignoreLastItem: Boolean = true
) : RecyclerView.ItemDecoration() {

    private val divider: ColorDrawable = ColorDrawable(color)

    private val bounds = Rect()

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // With ignoreLastItem, the last child currently laid out is skipped, which is not
        // necessarily the adapter's final item.
        val childCount = if (parent.childCount > 0 && ignoreLastItem) {
            parent.childCount - 1
        } else {
            parent.childCount
        }
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            // Children that no longer have an adapter position, such as views being removed, get
            // no line.
            if (parent.getChildAdapterPosition(child) == RecyclerView.NO_POSITION) {
                continue
            }
            parent.getDecoratedBoundsWithMargins(child, bounds)
            // Adding translationY keeps the line on the child while the child is moved by an
            // animation.
            val bottom = bounds.bottom + child.translationY.roundToInt()
            val top = bottom - height
            divider.setBounds(left, top, parent.width - right, bottom)
            divider.draw(c)
        }
    }

}
