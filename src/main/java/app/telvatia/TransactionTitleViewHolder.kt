/*
 * Holder for the transaction title row; it binds no data.
 */
package app.telvatia

import android.view.View
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder

class TransactionTitleViewHolder(itemView: View, support: CellCallbacks) :
    CellViewHolder(itemView, support)
