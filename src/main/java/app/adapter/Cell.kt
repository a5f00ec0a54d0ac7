package app.adapter

import android.view.View

/**
 * Two cells with equal itemId and contentKey and the same viewType are treated as unchanged by
 * CellListAdapter's differ.
 */
interface Cell {
    val itemId: String
    /**
     * Defaults to empty, so cells that keep it never compare as changed by content.
     */
    val contentKey: String
        get() = ""
    val viewType: Int

    fun createViewHolder(itemView: View, support: CellCallbacks): CellViewHolder
}
