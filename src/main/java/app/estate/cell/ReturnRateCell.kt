/*
 * Wraps a return-rate response as a list row that builds a ReturnRateViewHolder on the detail_info
 * layout.
 */
package app.estate.cell

import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response.ReturnRateResponse

class ReturnRateCell(val data: ReturnRateResponse) : Cell {
    override fun createViewHolder(itemView: View, support: CellCallbacks): CellViewHolder {
        return ReturnRateViewHolder(itemView, support)
    }

    override val contentKey: String get() {
        // A fixed key makes every instance count as the same row when the list compares items.
        return "EstateRateCell"
    }

    override val viewType: Int get() {
        return R.layout.detail_info
    }

}
