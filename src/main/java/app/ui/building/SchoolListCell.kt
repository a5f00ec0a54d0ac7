/*
 * Wraps one SchoolListResponse as a school list entry keyed by its keyId. SchoolListHolder binds
 * it, showing a picture and two text fields.
 */
package app.ui.building

import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response.SchoolListResponse

class SchoolListCell(val homeTab: SchoolListResponse) : Cell {
    override val viewType: Int
        get() = R.layout.cell_school_list

    override val contentKey: String
        get() = homeTab.keyId.toString()

    override fun createViewHolder(itemView: View, callbacks: CellCallbacks): SchoolListHolder {
        return SchoolListHolder(itemView, callbacks)
    }
}
