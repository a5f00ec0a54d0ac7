/*
 * Wraps one access-history response as a list row that AccessRecordHolder renders. Its key is a
 * constant, so every instance reports the same key.
 */
package app.building.cell

import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.response.AccessHistoryResponse

class AccessRecordCell(val response: AccessHistoryResponse) : Cell {

    override fun createViewHolder(itemView: View, support: CellCallbacks) =
        AccessRecordHolder(itemView, support)

    override val viewType: Int
        get() = R.layout.item_detail_record

    override val contentKey: String
        get() = "DetailAccessRecordCell"
}
