/*
 * Wraps a list of estate units as a picture row, bound by UnitPictureHolder in the unit-picture
 * layout.
 */
package app.estate.cell

import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response.EstateUnitResponse

/**
 * isHidden defaults to false and is not part of contentKey.
 */
class EstateUnitPicsCell(val unitPics: List<EstateUnitResponse>, val isHidden:Boolean = false) : Cell {

    override fun createViewHolder(itemView: View, support: CellCallbacks): CellViewHolder {
        return UnitPictureHolder(itemView, support)
    }

    override val viewType: Int get() {
        return R.layout.item_estate_unit_pic
    }

    /**
     * Derived from the list's string form, so lists with equal text have equal keys.
     */
    override val contentKey: String get() {
        return unitPics.toString()
    }

}
