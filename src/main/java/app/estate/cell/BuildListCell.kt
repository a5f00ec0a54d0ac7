/*
 * Wraps a nullable list of builds as one section cell that inflates layout_item_build_list and is
 * bound by BuildListViewHolder.
 */
package app.estate.cell

import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.response.Build

class BuildListCell(val sales: List<Build>?) : Cell {
    override fun createViewHolder(itemView: View, support: CellCallbacks): CellViewHolder {
        return BuildListViewHolder(itemView, support)
    }

    override val viewType: Int
        get() = R.layout.layout_item_build_list
    /**
     * The key is the list's string form, built from each Build's toString. A null list gives the
     * string null.
     */
    override val contentKey: String
        get() = "$sales"
}
