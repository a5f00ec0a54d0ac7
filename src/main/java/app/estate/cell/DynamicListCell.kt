/*
 * Bundles a list of estate dynamics into one cell drawn by DynamicListHolder. isHide, which is
 * false by default, makes that holder drop the title and the more link and list every item. The
 * content key is the list's toString, built from each element's string form.
 */
package app.estate.cell

import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response.EstateDynamicResponse

class DynamicListCell(
    val dynamic: List<EstateDynamicResponse>,
    val isHide: Boolean = false
) : Cell {
    override val viewType: Int
        get() = R.layout.cell_dynamic_list

    override fun createViewHolder(itemView: View, support: CellCallbacks): CellViewHolder {
        return DynamicListHolder(itemView, support)
    }

    override val contentKey: String get() {
        return dynamic.toString()
    }
}
