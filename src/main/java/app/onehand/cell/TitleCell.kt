/*
 * A section heading row in item_title that uses the title text itself as the content key, so equal
 * titles give equal keys.
 */
package app.onehand.cell

import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import com.cyrotor.centalinemacau.R

class TitleCell(val title: String) : Cell {
    override val viewType: Int
        get() = R.layout.item_title

    override fun createViewHolder(itemView: View, support: CellCallbacks): TitleViewHolder {
        return TitleViewHolder(itemView, support)
    }

    override val contentKey: String
        get() = title

}
