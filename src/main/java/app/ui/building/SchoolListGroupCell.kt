/*
 * Holds a whole list of SchoolListResponse items as one row of the outer list.
 * SchoolListGroupHolder expands it into a two-column grid.
 */
package app.ui.building

import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response.SchoolListResponse
import java.util.UUID

class SchoolListGroupCell(val schoolResponse: List<SchoolListResponse>) : Cell {
    override val viewType: Int
        get() = R.layout.cell_school_list_group

    /**
     * A new random key on every read, so two reads of the same cell never return equal keys.
     */
    override val contentKey: String
        get() = UUID.randomUUID().toString()

    override fun createViewHolder(itemView: View, callbacks: CellCallbacks): SchoolListGroupHolder {
        return SchoolListGroupHolder(itemView, callbacks)
    }
}
