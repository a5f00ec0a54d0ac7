/*
 * A ViewHolder base class that keeps the cell callbacks, and subclasses supply bindText to show a
 * string.
 */
package app.photo.cell

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.adapter.CellCallbacks

abstract class BaseCellHolder(itemView: View, val support: CellCallbacks) : RecyclerView.ViewHolder(itemView) {
    abstract fun bindText(text: String)
}
