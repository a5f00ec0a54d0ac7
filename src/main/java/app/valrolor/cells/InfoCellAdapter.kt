/*
 * Feeds RecommendCell items to a RecyclerView as a looping carousel: positions wrap with modulo
 * over the cell list, so position n shows cells[n % size]. The first cell creates every holder,
 * whatever the view type, and setCells replaces the list and redraws everything.
 */
package app.valrolor.cells

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder

class InfoCellAdapter(
    private val support: CellCallbacks
) : RecyclerView.Adapter<CellViewHolder>() {
    val cells = mutableListOf<RecommendCell>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CellViewHolder {
        val cell = cells[0]
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return cell.createViewHolder(view, support)
    }

    override fun onBindViewHolder(holder: CellViewHolder, position: Int) {
        holder.bind2(cells[position % cells.size])
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setCells(temp: List<RecommendCell>) {
        cells.clear()
        cells.addAll(temp)
        notifyDataSetChanged()
    }

    // With more than one cell the count is made huge so the list loops endlessly.
    override fun getItemCount(): Int {
        return if (cells.isNotEmpty())
            if (cells.size == 1
            ) 1 else Integer.MAX_VALUE
        else
            cells.size
    }

    override fun getItemViewType(position: Int): Int {
        // With three cells, position 7 maps to index 1; an empty list never reaches here because
        // the count is then zero.
        return cells[position % cells.size].viewType
    }
}
