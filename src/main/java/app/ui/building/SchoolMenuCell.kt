/*
 * Wraps one school menu entry as an icon-and-title cell keyed by its id. SchoolCellHolder creates
 * one only when the entry has both a url and an image url.
 */
package app.ui.building

import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response.SchoolMenuListResponse

class SchoolMenuCell(val homeTab: SchoolMenuListResponse) : Cell {
    override val viewType: Int
        get() = R.layout.cell_title_icon

    override val contentKey: String
        get() = homeTab.id.toString()

    override fun createViewHolder(itemView: View, callbacks: CellCallbacks): TitleIconViewHolder {
        return TitleIconViewHolder(itemView, callbacks)
    }
}
