/*
 * Cell for the transaction list heading; it carries no data, so its key is a fixed string, and it
 * creates a TransactionTitleViewHolder for cell_transaction_title.
 */
package app.building.cell

import com.cyrotor.centalinemacau.R
import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder

class TransactionTitleCell : Cell {

    override val contentKey: String
        get() = "TransactionTitleCell"

    override fun createViewHolder(itemView: View, support: CellCallbacks): CellViewHolder {
        return TransactionTitleViewHolder(itemView, support)
    }

    override val viewType: Int get() {
        return R.layout.cell_transaction_title
    }
}
