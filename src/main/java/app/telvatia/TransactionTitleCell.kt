/*
 * Provides the header cell for the transaction list. Its fixed key makes every instance count as
 * the same content.
 */
package app.telvatia

import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import com.cyrotor.centalinemacau.R

class TransactionTitleCell : Cell {
    override val viewType: Int
        get() = R.layout.item_building_transaction_title
    override val contentKey: String
        get() = "TransactionTitleCell"
    override fun createViewHolder(itemView: View, support: CellCallbacks): CellViewHolder {
        return TransactionTitleViewHolder(itemView, support)
    }
}
