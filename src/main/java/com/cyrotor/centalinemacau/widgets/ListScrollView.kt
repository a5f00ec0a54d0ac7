/*
 * A NestedScrollView that lists Cell items in one vertical LinearLayout, with no recycling.
 * appendCells inflates a view for each cell, creates its holder through the cell with the shared
 * callbacks, binds it and adds it. dataList and viewHolderList grow in step, so bindCell can
 * rebind one position with a payload. setSupport must be called before appendCells, because the
 * lateinit callbacks are read for every holder.
 */
package com.cyrotor.centalinemacau.widgets

import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import app.util.dpToPx

class ListScrollView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {
    private lateinit var support: CellCallbacks
    val dataList: ArrayList<Cell> = ArrayList()
    private val viewHolderList: ArrayList<CellViewHolder> by lazy { arrayListOf() }
    private val layoutInflater: LayoutInflater by lazy { LayoutInflater.from(context) }

    /**
     * This LinearLayout is the only child, and getChildContainer expects it at index 0.
     */
    init {
        addView(LinearLayout(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )

            orientation = LinearLayout.VERTICAL
        })
    }

    fun getChildContainer(): ViewGroup {
        if (childCount <= 0) {
            throw RuntimeException("childContainer is not Exist!")
        }
        val childContainer = getChildAt(0)
        if (childContainer !is LinearLayout) {
            throw RuntimeException("childContainer is not LinearLayout!")
        }
        return childContainer
    }

    /**
     * The emptiness check guards only empty lists. A position at or beyond the list sizes still
     * throws.
     */
    fun bindCell(position: Int, payload: Any) {
        if (dataList.isNotEmpty() && viewHolderList.isNotEmpty()) {
            viewHolderList[position].bind(dataList[position], listOf(payload))
        }
    }

    /**
     * A pageIndex of 0 replaces all content, and any other value appends after the existing cells.
     */
    fun appendCells(
        cells: List<Cell>,
        pageIndex: Int = 0,
        decorationHeight: Int = 7f.dpToPx(),
        isDrawFirstDecoration: Boolean = false
    ): ViewGroup? {
        getChildContainer()?.let { viewGroup ->
            if (pageIndex == 0) {
                dataList.clear()
                viewHolderList.clear()
                if (viewGroup.childCount > 0) {
                    viewGroup.removeAllViews()
                }
            }
            dataList.addAll(cells)
            cells.forEachIndexed { index, cell ->
                val view = layoutInflater.inflate(cell.viewType, viewGroup, false)
                // The tag is the view's index in the container, so appending three cells after
                // five views gives tags 5, 6 and 7.
                view.tag = viewGroup.childCount
                val viewHolder = cell.createViewHolder(view, support)
                viewHolderList.add(viewHolder)
                // The first bind passes an empty payload list, which means a full bind.
                viewHolder.bind(cell, arrayListOf())
                viewGroup.addView(view)
                // The index counts within this batch, so the first cell of each appended page gets
                // no top gap unless isDrawFirstDecoration is set. The default gap of 7dp is
                // converted to pixels.
                if (decorationHeight != 0 && (index != 0 || isDrawFirstDecoration)) {
                    (view.layoutParams as? LinearLayout.LayoutParams?)?.setMargins(
                        0, decorationHeight, 0, 0
                    )
                }
            }
            return viewGroup
        }
        return null
    }

    fun setSupport(temp: CellCallbacks) {
        support = temp
    }

}
