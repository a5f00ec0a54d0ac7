package app.transactions

import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import com.cyrotor.centalinemacau.R

class TransactionTitleCellFactory : Cell {
    /**
     * The layout id doubles as the view type.
     */
    override fun viewType(): Int {
        return R.layout.cell_transaction_header
    }

    /**
     * Constant, so every title cell has the same content key.
     */
    override fun contentKey(): String {
        return "TransactionTitleCell"
    }

    override fun createViewHolder(itemView: View, support: CellCallbacks): CellViewHolder {
        return TransactionTitleViewHolder(itemView, support)
    }
}
