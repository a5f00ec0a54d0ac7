/*
 * Wraps one customer response as a list cell. Its content key, layout view type and holder factory
 * let the shared adapter tell when a row must be rebound and build a CustomerViewHolder for it.
 */
package app.customer

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.response.CustomerResponse

class CustomerCell(
    val activity: AppCompatActivity,
    val customer: CustomerResponse
) : Cell {

    /**
     * The key joins keyId and notSyn, so a change of the sync flag alone also counts as new
     * content. For example, keyId 7 with notSyn false gives "7-false", and a null notSyn gives
     * "7-null".
     */
    override val contentKey: String get() {
        return "${customer.keyId}-${customer.notSyn}"
    }

    override val viewType: Int get() {
        return R.layout.item_customer
    }

    override fun createViewHolder(itemView: View, support: CellCallbacks): CellViewHolder {
        return CustomerViewHolder(itemView, support)
    }
}
