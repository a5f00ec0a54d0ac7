package app.adapter

import android.view.View

/**
 * Two cells with equal itemId and contentKey and the same viewType are treated as unchanged by
 * CellListAdapter's differ.
 */
interface Cell {
    /**
     * Defaults to the cell's class, so cells that keep it are told apart by contentKey alone.
     */
    val itemId: String
        get() = CellDefaults.getDefaultPayload(this)

    /**
     * Defaults to empty, so cells that keep it never compare as changed by content.
     */
    val contentKey: String
        get() = ""
    val viewType: Int

    fun createViewHolder(itemView: View, support: CellCallbacks): CellViewHolder

    object CellDefaults {
        fun getDefaultPayload(cell: Cell): String = cell.javaClass.name
    }
}
