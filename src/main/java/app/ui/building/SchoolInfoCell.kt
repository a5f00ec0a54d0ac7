/*
 * Carries the address, estate and building text for a school info row. Each field defaults to an
 * empty string and may also be null.
 */
package app.ui.building

import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import com.cyrotor.centalinemacau.R

class SchoolInfoCell(
    val address: String? = "",
    val estateNum: String? = "",
    val buildingNum: String? = "",
) : Cell {
    override val viewType: Int
        get() = R.layout.cell_school_info

    /**
     * A fixed key shared by every SchoolInfoCell.
     */
    override val contentKey: String
        get() = "SchoolInformationCell"

    override fun createViewHolder(itemView: View, callbacks: CellCallbacks): SchoolInfoHolder {
        return SchoolInfoHolder(itemView, callbacks)
    }
}
