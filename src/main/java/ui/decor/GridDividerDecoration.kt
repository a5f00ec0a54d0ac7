/*
 * Reserves and paints divider gaps for a RecyclerView laid out by a GridLayoutManager or
 * StaggeredGridLayoutManager, with an optional outer border. getItemOffsets gives every cell the
 * same total horizontal inset, split so that each gap between columns is one divider wide. onDraw,
 * gated by drawEnabled, paints strips into those gaps from each visible child's decorated bounds.
 * Rows and columns come from the adapter position and span count, with position % spanCount
 * treated as the column.
 */
package ui.decor

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class GridDividerDecoration(context: Context, private var hasBorder: Boolean) :
    RecyclerView.ItemDecoration() {


    private val bounds = Rect();
    var horizontalDivider: Drawable? = null
    var verticalDivider: Drawable? = null

    private var drawEnabled = false

    /**
     * Both dividers come from index 0 of ATTRS, the theme's listDivider, so they start as the same
     * drawable. getDrawable returns null if the theme sets none.
     */
    init {
        context.obtainStyledAttributes(ATTRS).apply {
            verticalDivider = this.getDrawable(0)
            horizontalDivider = this.getDrawable(0)
        }.recycle()
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        if (horizontalDivider == null && verticalDivider == null) {
            outRect.set(0, 0, 0, 0)
            return
        }
        if (parent.adapter == null) {
            return
        }
        val itemCount = parent.adapter!!.itemCount
        val childAdapterPosition = parent.getChildAdapterPosition(view)
        // Layout managers other than the two grid kinds give -1 here.
        val spanCount = getSpanCount(parent)
        val itemPosition = childAdapterPosition % spanCount
        val width = verticalDivider!!.intrinsicWidth
        // itemWidth is each cell's total left plus right inset. For spanCount 3 and width 6 with a
        // border, itemWidth = 4*6/3 = 8 and left = 6 - 2*column, giving left/right of 6/2, 4/4 and
        // 2/6, so every gap and both edges are 6. Without a border, itemWidth = 4 and left =
        // 2*column, giving 0/4, 2/2 and 4/0.
        val itemWidth = (spanCount + (if (hasBorder) 1 else -1)) * width / spanCount
        val left: Int
        val top: Int
        left = if (hasBorder) {
            width * (itemPosition + 1) - itemWidth * itemPosition
        } else {
            (width - itemWidth) * itemPosition
        }
        val right = itemWidth - left
        val height = horizontalDivider!!.intrinsicHeight
        // Inner row edges take half the height each, so two adjacent rows make one full gap. Outer
        // rows get the full height with a border and none without.
        top = if (hasBorder) {
            if (isFirstRow(childAdapterPosition, spanCount)) height else height / 2
        } else {
            if (isFirstRow(childAdapterPosition, spanCount)) 0 else height / 2
        }
        val bottom = if (hasBorder) {
            if (isLastRow(childAdapterPosition, itemCount, spanCount)) height else height / 2
        } else {
            if (isLastRow(childAdapterPosition, itemCount, spanCount)) 0 else height / 2
        }
        outRect.set(left, top, right, bottom)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        if (drawEnabled) {
            drawVertical(c, parent)
            drawHorizontal(c, parent)
        }
    }

    private fun drawVertical(canvas: Canvas, parent: RecyclerView) {
        if (parent.adapter == null) {
            return
        }
        canvas.save()
        val itemCount = parent.adapter!!.itemCount
        val spanCount = getSpanCount(parent)
        val width = (parent.width - parent.paddingLeft - parent.paddingRight) / spanCount
        val verticalDividerWidth = horizontalDivider!!.intrinsicWidth
        val itemWidth = (spanCount - (if (hasBorder) -1 else 1)) * verticalDividerWidth / spanCount
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            parent.layoutManager?.getDecoratedBoundsWithMargins(child, bounds)
            val childAdapterPosition = parent.getChildAdapterPosition(child)
            val top = bounds.top
            var bottom = bounds.bottom
            // Without a border, take 7 items in 3 spans: item 4 (4 + 3 == itemCount) extends down
            // by half the divider height, and item 5 (column 2, past remainder 1) is shortened by
            // half.
            if (hasBorder) {
                // no op
            } else if (childAdapterPosition + spanCount == itemCount) {
                bottom += verticalDivider!!.intrinsicHeight / 2
            } else if (itemCount % spanCount != 0
                && itemCount % spanCount < childAdapterPosition % spanCount
                && childAdapterPosition > itemCount - spanCount
            ) {
                bottom -= verticalDivider!!.intrinsicHeight / 2
            }
            val itemIndex = childAdapterPosition % spanCount
            var left: Int
            var right: Int
            // With a border, the strip is w wide at the decorated left edge, moved left by
            // (itemWidth - w) per column. Without one, column 0 gets a zero-width strip.
            if (hasBorder) {
                left = bounds.left - (itemWidth - verticalDividerWidth) * itemIndex
                right = left + verticalDividerWidth
            } else {
                left = bounds.left - (verticalDividerWidth - (verticalDividerWidth - itemWidth) * itemIndex)
                right = left + if (itemIndex == 0) 0 else verticalDividerWidth
            }
            verticalDivider!!.setBounds(left, top, right, bottom)
            verticalDivider!!.draw(canvas)
            // With a border, the last column, or the final item of a short row, also draws a strip
            // on its right. It sits at the padded right edge for a full row, otherwise one column
            // width further on.
            if (hasBorder && isLastColumn(childAdapterPosition, spanCount, itemCount)) {
                left = if ((itemIndex + 1) % spanCount == 0) {
                    parent.width - parent.paddingRight - verticalDividerWidth
                } else {
                    left + width - (itemWidth - verticalDividerWidth)
                }
                right = left + verticalDividerWidth
                verticalDivider!!.setBounds(left, top, right, bottom)
                verticalDivider!!.draw(canvas)
            }
        }
        canvas.restore()
    }

    private fun getSpanCount(parent: RecyclerView): Int {
        return when (parent.layoutManager) {
            is StaggeredGridLayoutManager -> {
                (parent.layoutManager as StaggeredGridLayoutManager).spanCount
            }

            is GridLayoutManager -> {
                (parent.layoutManager as GridLayoutManager).spanCount
            }

            else -> {
                -1
            }
        }
    }

    private fun drawHorizontal(canvas: Canvas, parent: RecyclerView) {
        if (parent.adapter == null) {
            return
        }
        canvas.save()
        val itemCount = parent.adapter!!.itemCount
        val spanCount = getSpanCount(parent)
        val width = (parent.width - parent.paddingLeft - parent.paddingRight) / spanCount
        val height = horizontalDivider!!.intrinsicHeight
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val childAdapterPosition = parent.getChildAdapterPosition(child)
            parent.getDecoratedBoundsWithMargins(child, bounds)
            val left = bounds.left
            val right = left + width
            var top: Int
            var bottom: Int
            // A full-height line is drawn only if position + spanCount is still an item. Without a
            // border the rest get zero height; with 7 items in 3 spans that is items 4, 5 and 6.
            // Last-row lines sit just inside the bottom edge, and the others are centered on it.
            top = if (isLastRow(childAdapterPosition, itemCount, spanCount)) {
                bounds.bottom + if (hasBorder) -height else 0
            } else {
                bounds.bottom - height / 2
            }
            bottom = if (childAdapterPosition < itemCount - spanCount) {
                top + height
            } else {
                if (hasBorder) top + height else top
            }
            horizontalDivider!!.setBounds(left, top, right, bottom)
            horizontalDivider!!.draw(canvas)
            // With a border, first-row cells also draw a line along their top edge.
            if (isFirstRow(childAdapterPosition, spanCount) && hasBorder) {
                top = bounds.top
                bottom = top + height
                horizontalDivider!!.setBounds(left, top, right, bottom)
                horizontalDivider!!.draw(canvas)
            }
        }
        canvas.restore()
    }

    private fun isFirstRow(itemPosition: Int, spanCount: Int): Boolean {
        return itemPosition < spanCount
    }

    /**
     * A position is in the last row if it is among the trailing itemCount % spanCount items, or
     * among the final spanCount when that remainder is 0. With 3 spans, 7 items gives only 6, and
     * 6 items gives 3 to 5.
     */
    private fun isLastRow(itemPosition: Int, itemCount: Int, spanCount: Int): Boolean {
        return itemPosition < itemCount &&
                (itemCount % spanCount == 0 && itemPosition >= itemCount - spanCount ||
                        itemCount % spanCount >= itemCount - itemPosition)
    }

    /**
     * True for the rightmost column, and also for the adapter's final item, which ends a short
     * last row.
     */
    private fun isLastColumn(itemPosition: Int, spanCount: Int, itemCount: Int): Boolean {
        return (itemPosition + 1) % spanCount == 0 ||
                itemPosition + 1 == itemCount
    }

    companion object {
        private val ATTRS = intArrayOf(
            android.R.attr.listDivider
        )
    }
}
