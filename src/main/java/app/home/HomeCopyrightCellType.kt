package app.home

import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import com.cyrotor.centalinemacau.R

class HomeCopyrightCellType : Cell {
    override val viewType: Int
        get() = R.layout.cell_home_copyright

    /**
     * The constant key means every instance of this cell counts as the same content.
     */
    override val contentKey: String
        get() = "HomeCopyrightCell"

    override fun createViewHolder(
        itemView: View,
        support: CellCallbacks
    ): CopyrightViewHolder {
        return CopyrightViewHolder(itemView, support)
    }
}
