/*
 * A view holder for the transaction header that adds nothing to CellViewHolder.
 */
package app.transactions

import android.view.View
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder

class TransactionTitleViewHolder(
    itemView: View,
    support: CellCallbacks
) : CellViewHolder(itemView, support)
