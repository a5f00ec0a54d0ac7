package app.chat2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SortedList
import androidx.recyclerview.widget.SortedListAdapterCallback
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import app.adapter.Identifiable

/**
 * The chat lists' adapter: its cells stay sorted by id (a message's or conversation's time), oldest
 * first, or newest first when newestFirst is set. A cell with the same contentKey as one already
 * listed takes its place.
 */
class DiamondCellHolder(
    private val support: CellCallbacks,
    private val newestFirst: Boolean
) : RecyclerView.Adapter<CellViewHolder>() {

    /**
     * Through this callback SortedList sends the adapter's insert, remove, move and change notices
     * itself, so edits go through cells.
     */
    val cells: SortedList<Identifiable> = SortedList(Identifiable::class.java,
        object : SortedListAdapterCallback<Identifiable>(this) {
            // Cells with equal ids compare as 0; among those, SortedList asks areItemsTheSame
            // whether to replace a cell or insert beside it.
            override fun compare(o1: Identifiable, o2: Identifiable): Int =
                if (newestFirst) o2.id.compareTo(o1.id) else o1.id.compareTo(o2.id)

            // Only a different itemId makes a replaced cell count as changed and be rebound.
            override fun areContentsTheSame(oldItem: Identifiable, newItem: Identifiable): Boolean =
                oldItem.itemId == newItem.itemId

            override fun areItemsTheSame(item1: Identifiable, item2: Identifiable): Boolean =
                item1.contentKey == item2.contentKey
        })

    fun currentList(): SortedList<Identifiable> = cells

    /** The last cell, or null when the list is empty. */
    fun currentItem(): Identifiable? = if (cells.size() == 0) null else cells[cells.size() - 1]

    /**
     * Any position outside the list, -1 included, gives null instead of throwing.
     */
    fun getItem(position: Int): Identifiable? =
        if (position in 0 until cells.size()) cells[position] else null

    fun getCell(position: Int): Identifiable? = getItem(position)

    fun append(items: List<Identifiable>) {
        cells.addAll(items)
    }

    fun addCell(cell: Identifiable) {
        cells.add(cell)
    }

    fun submit(items: List<Identifiable>, callback: () -> Unit = {}) {
        cells.addAll(items)
        callback()
    }

    /** Adds the cells, dropping the placeholders (cells of another kind) shown while there were none. */
    fun updateCells(items: List<Identifiable>) {
        // An empty list leaves the placeholders in place until real cells arrive.
        if (items.isEmpty()) return
        // Batching merges the removals and additions into one round of adapter notices.
        cells.beginBatchedUpdates()
        // A listed cell is kept when any incoming cell shares its class. For example, incoming
        // message cells keep the old message cells and drop a loading cell of another class.
        val kinds = items.map { it.javaClass }.toSet()
        // Walking down from the end keeps the indices still to visit unaffected by each removal.
        for (index in cells.size() - 1 downTo 0) {
            if (cells[index].javaClass !in kinds) cells.removeItemAt(index)
        }
        cells.addAll(items)
        cells.endBatchedUpdates()
    }

    /** Shows the given cell alone, in place of whatever was listed. */
    fun setEmptyCell(cell: Identifiable) {
        cells.beginBatchedUpdates()
        cells.clear()
        cells.add(cell)
        cells.endBatchedUpdates()
    }

    fun notifyPayload(index: Int, payload: Any) = notifyItemChanged(index, payload)

    fun notifyCellChanged(index: Int, payload: Any) = notifyItemChanged(index, payload)

    override fun getItemCount(): Int = cells.size()

    override fun getItemViewType(position: Int): Int = cells[position].viewType

    override fun onBindViewHolder(holder: CellViewHolder, position: Int) {
        holder.bind(cells[position])
    }

    override fun onBindViewHolder(holder: CellViewHolder, position: Int, payloads: MutableList<Any>) {
        holder.bind(cells[position], payloads)
    }

    /** The view type is the cell's layout; the first listed cell of that type builds the holder. */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CellViewHolder {
        // The layout comes from the first listed cell with that view type; a type with no listed
        // cell throws.
        for (index in 0 until cells.size()) {
            val cell = cells[index]
            if (cell.viewType == viewType) {
                // false because RecyclerView attaches the view to parent itself.
                val itemView = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
                return cell.createViewHolder(itemView, support)
            }
        }
        throw IllegalArgumentException("viewType not found")
    }
}
