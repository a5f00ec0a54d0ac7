/*
 * A placeholder row that inflates item_empty and reports the fixed key empty for every instance.
 */
package app.onehand.cell

import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import com.cyrotor.centalinemacau.R

class EmptyCell : Cell {
    override val viewType: Int
        get() = R.layout.item_empty

    override val contentKey: String
        get() = "empty"

    override fun createViewHolder(itemView: View, support: CellCallbacks): EmptyViewHolder {
        return EmptyViewHolder(itemView, support)
    }
}
