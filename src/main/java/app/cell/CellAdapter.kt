/*
 * Shows a list of EstateCell items that appears endless, with every adapter position wrapping back
 * onto the real cells through modulo. Each cell's viewType is a layout id: it is inflated as the
 * row view, and the first cell builds the holder, which then binds whichever cell the position
 * maps to. updateCells replaces the whole list and refreshes every row.
 */
package app.cell

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import app.bookdetail.EstateCell

/**
 * 适配器
 */
@SuppressLint("NotifyDataSetChanged")
class CellAdapter(private val support: CellCallbacks) : RecyclerView.Adapter<CellViewHolder>() {
    var cells: MutableList<EstateCell> = mutableListOf()
    /**
     * Needs at least one cell; the layout comes from viewType, but the holder always comes from
     * cells[0].
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CellViewHolder {
        val q = cells[0]
        val itemView = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return q.createViewHolder(itemView, support)
    }

    // Endless list: positions wrap around the cells
    override fun getItemCount() = if (cells.isEmpty()) 0 else Int.MAX_VALUE

    /**
     * With 3 cells, position 7 maps to 7 % 3 = 1, so row 7 shows cells[1].
     */
    override fun getItemViewType(position: Int) = cells[position % cells.size].viewType

    override fun onBindViewHolder(holder: CellViewHolder, position: Int) {
        holder.bind(cells[position % cells.size])
    }

    /**
     * Clears before copying, so temp is copied in and later changes to temp do not reach the
     * adapter.
     */
    fun updateCells(temp: MutableList<EstateCell>) {
        cells.clear()
        cells.addAll(temp)
        notifyDataSetChanged()
    }
}
