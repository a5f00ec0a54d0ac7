/*
 * Wraps one transaction record as a cell in the transaction layout, shown by
 * TransactionViewHolder.
 */
package app.telvatia

import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.response.BuildingPropertyTransactionResponse

class TransactionCell(val data: BuildingPropertyTransactionResponse) : Cell {
    override val viewType: Int
        get() = R.layout.item_building_transaction
    /**
     * The key joins the transaction date and the built area, so rows alike in both share one key.
     */
    override val contentKey: String
        get() = data.txDate + data.builtArea
    override fun createViewHolder(itemView: View, support: CellCallbacks): CellViewHolder {
        return TransactionViewHolder(itemView, support)
    }
}
