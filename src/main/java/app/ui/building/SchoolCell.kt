/*
 * Wraps one SchoolResponse as a list cell on the school layout. SchoolCellHolder binds it and
 * turns the response's menu entries into a grid.
 */
package app.ui.building

import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response.SchoolResponse

class SchoolCell(val schoolResponse: SchoolResponse) : Cell {
    override val viewType: Int
        get() = R.layout.cell_school

    /**
     * A fixed key, so every SchoolCell reports the same content key whatever its data.
     */
    override val contentKey: String
        get() = "SchoolCell"

    override fun createViewHolder(itemView: View, callbacks: CellCallbacks): SchoolCellHolder {
        return SchoolCellHolder(itemView, callbacks)
    }
}
