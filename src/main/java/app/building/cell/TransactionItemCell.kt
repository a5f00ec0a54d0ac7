/*
 * Cell wrapping one TransactionItemResponse, shown by TransactionItemViewHolder with the
 * cell_transaction_item layout; its key is the response's toString(), so cells whose responses
 * print alike share a key.
 */
package app.building.cell

import com.cyrotor.centalinemacau.R
import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import com.cyrotor.centalinemacau.data.response.TransactionItemResponse

class TransactionItemCell(val transactionItem: TransactionItemResponse) : Cell {

    override val contentKey: String
        get() = transactionItem.toString()

    override fun createViewHolder(itemView: View, support: CellCallbacks): CellViewHolder {
        return TransactionItemViewHolder(itemView, support)
    }

    override val viewType: Int get() {
        return R.layout.cell_transaction_item
    }
}
