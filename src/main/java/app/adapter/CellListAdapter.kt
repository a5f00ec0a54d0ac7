/*
 * Shows a list of Cell objects in a RecyclerView, handing list changes to an AsyncListDiffer that
 * works out the row updates and applies them to this adapter. Each cell supplies its own view
 * type, which also serves as the layout resource to inflate, and creates its own view holder.
 * Cells can be replaced outright, appended page by page, or kept in numbered groups that are
 * merged in key order. Every view holder gets the shared CellCallbacks.
 */
package app.adapter

import android.util.SparseArray
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.buildinglist.EmptyCell
import app.home.DefaultInitCellFactory
import app.torlelor.DefaultLoadingCell

open class CellListAdapter(
    private val support: CellCallbacks,
    config: AsyncDifferConfig<Cell> = AsyncDifferConfig.Builder(object : DiffUtil.ItemCallback<Cell>() {
        /**
         * Rows count as the same item when their itemId matches; with the default itemId, which is
         * the class name, two cells of one class match unless one of them overrides it.
         */
        override fun areItemsTheSame(
            oldGeneric: Cell,
            newGeneric: Cell,
        ): Boolean {
            // Uniquely identify each cell item, NOT for individual fields
            return oldGeneric.itemId == newGeneric.itemId
        }

        /**
         * With the default empty contentKey, two cells of one class with the default itemId always
         * compare as unchanged, so the row is not rebound.
         */
        override fun areContentsTheSame(
            oldGeneric: Cell,
            newGeneric: Cell,
        ): Boolean {
            // Check if underlying data is actually changed
            return oldGeneric.viewType == newGeneric.viewType && oldGeneric.contentKey == newGeneric.contentKey
        }

        /**
         * The payload is the string "update" for each changed item, so bind receives it in its
         * payloads list instead of a full rebind.
         */
        override fun getChangePayload(
            oldGeneric: Cell,
            newGeneric: Cell,
        ): Any = "update"
    }).build(),
) : RecyclerView.Adapter<CellViewHolder>() {

    // Groups of cells stored by key for submitKeyedCells; a key's group stays until that key is
    // submitted again.
    private val cellCache by lazy { SparseArray<List<Cell>>() }
    // Keys seen so far, each added once; the merged list follows their sorted order, not the order
    // of arrival.
    private val loadedKeys: MutableList<Int> = mutableListOf()

    private val differ = AsyncListDiffer(AdapterListUpdateCallback(this), config)

    val currentList: List<Cell>
        get() = differ.currentList

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    override fun getItemViewType(position: Int): Int {
        return differ.currentList[position].viewType
    }

    override fun onBindViewHolder(holder: CellViewHolder, position: Int) {
        // dummy, never get called
    }

    override fun onBindViewHolder(holder: CellViewHolder, position: Int, payloads: MutableList<Any>) {
        holder.bind(differ.currentList[position], payloads)
    }

    // The view type is used as a layout resource id; the first current cell with that type creates
    // the holder, and a type with no cell in the current list throws.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CellViewHolder {
        for (item in differ.currentList) {
            if (viewType == item.viewType) {
                val itemView = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
                return item.createViewHolder(itemView, support)
            }
        }
        throw IllegalArgumentException("viewType not found")
    }

    fun submit(index: Int, itemCell: Cell, callback: () -> Unit = {}) {
        val allCells = listOf(itemCell)
        submitKeyedCells(index, allCells, callback)
    }

    // With index 1 or less the list is replaced; otherwise it is appended, e.g. 20 rows shown plus
    // 10 at index 2 gives 30.
    fun submit(list: List<Cell>, index: Int = 1, callback: () -> Unit = {}) {
        // past the first page, keep the currently showing items and append the new ones
        val merged = mutableListOf<Cell>()
        if (index > 1) merged += differ.currentList
        merged += list
        differ.submitList(merged) {
            callback()
        }
    }

    // The name most screens call submit by.
    fun appendCells(cells: List<Cell>, page: Int = 1, callback: () -> Unit = {}) = submit(cells, page, callback)

    // Replaces the whole list whatever page is showing; the callback runs once the differ has
    // applied it.
    fun replaceCells(list: List<Cell>, callback: () -> Unit) {
        differ.submitList(list) {
            callback()
        }
    }

    // These three placeholder methods swap the whole list for one cell and leave cellCache and
    // loadedKeys as they were.
    fun submitLoadingCell(emptyCell: Cell = DefaultLoadingCell()) {
        val list = listOf(emptyCell)
        differ.submitList(list) {
        }
    }

    fun submitEmptyCell(emptyCell: Cell = EmptyCell()) {
        val list = mutableListOf<Cell>()
        list += emptyCell
        differ.submitList(list)
    }

    fun submitInitCell(emptyCell: Cell = DefaultInitCellFactory()) {
        val list = listOf(emptyCell)
        differ.submitList(list) {
        }
    }

    // The list is rebuilt only from the cache, so rows added by submit or replaceCells are
    // dropped. Example: submitting key 3, then key 1, shows group 1 then group 3.
    fun submitKeyedCells(index: Int, temp: List<Cell>, callback: () -> Unit) {
        if (!loadedKeys.contains(index)) {
            loadedKeys.add(index)
        }
        // submit the cached subgroups of cells to differ, ordered by their keys

        cellCache.put(index, temp)
        val tempList = mutableListOf<Cell>()
        for (key in loadedKeys.sorted()) {
            tempList += cellCache.get(key, mutableListOf())
        }
        differ.submitList(tempList) {
            callback()
        }
    }
}
