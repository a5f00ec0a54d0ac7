package app.onehand.cell

import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import com.cyrotor.centalinemacau.R

class CopyrightCell : Cell {
    override val viewType: Int
        get() = R.layout.item_one_hand_copyright

    override fun createViewHolder(itemView: View, support: CellCallbacks): CopyrightViewHolder {
        return CopyrightViewHolder(itemView, support)
    }

    /**
     * The content key is a constant, so every instance of this cell counts as the same content.
     */
    override val contentKey: String
        get() = "OneHandCopyrightCell"
}
