/*
 * Describes one list cell that uses the transaction item layout and creates an
 * AutoPollRecyclerHolder for it, passing on the context and TransactionAdapter it was built with.
 * Its fixed content key makes every instance count as the same content.
 */
package app.home

import android.content.Context
import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.TransactionAdapter
import com.cyrotor.centalinemacau.R

class TransactionCellFactory(
    private val context: Context,
    private val adapter: TransactionAdapter
) : Cell {
    override val viewType: Int
        get() = R.layout.home_fragment_item_transaction

    override val contentKey: String
        get() = "HomeTransactionCell"

    override fun createViewHolder(itemView: View, support: CellCallbacks): AutoPollRecyclerHolder {
        return AutoPollRecyclerHolder(itemView, support, context, adapter)
    }
}
