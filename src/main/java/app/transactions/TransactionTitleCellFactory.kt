/*
 * Although named a factory, this is itself a Cell: the transaction list header, drawn with
 * cell_transaction_header by a TransactionTitleViewHolder.
 */
package app.transactions

import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import com.cyrotor.centalinemacau.R

class TransactionTitleCellFactory : Cell {
    override val viewType: Int
        get() = R.layout.cell_transaction_header

    /**
     * The key is constant, so all header instances share one key.
     */
    override val contentKey: String
        get() = "TransactionTitleCell"

    override fun createViewHolder(itemView: View, support: CellCallbacks): CellViewHolder {
        return TransactionTitleViewHolder(itemView, support)
    }
}
