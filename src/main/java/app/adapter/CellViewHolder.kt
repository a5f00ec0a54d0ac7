package app.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class CellViewHolder(itemView: View, val support: CellCallbacks) : RecyclerView.ViewHolder(itemView) {

    /**
     * Default bind does nothing; subclasses read payloads to tell a partial update from a full
     * one.
     */
    open fun bind(cell: Cell, payloads: List<Any> = mutableListOf()) = bind2(cell, payloads)

    /** The name most holders override; bind hands on to it unless a holder overrides bind itself. */
    open fun bind2(cell: Cell, payloads: List<Any> = mutableListOf()) {}
}
