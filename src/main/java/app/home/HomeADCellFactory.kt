/*
 * Describes the single advertisement cell with a fixed contentKey and creates a TransactionHolder
 * for it.
 */
package app.home

import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.response.AdvertiseResponse

class HomeADCellFactory() : Cell {
    override val viewType: Int get() = R.layout.multi_type_home_ad
    override val contentKey: String get() = "HomeADCell"
    /**
     * Must be assigned before any read, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var advertise: AdvertiseResponse
    override fun createViewHolder(itemView: View, support: CellCallbacks): TransactionHolder {
        return TransactionHolder(itemView, support)
    }
}
