/*
 * Carries optional description, selling-point and merged plan text for HouseInfoHolder. The key
 * uses only the description, with null turned into "null", so changes to the other two fields keep
 * the same key.
 */
package app.estate.cell

import com.cyrotor.centalinemacau.R
import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder

class HouseInfoCell(
    val description: String?,
    val sellPoint: String?,
    val mergeData: String?
) : Cell {

    override val contentKey: String
        get() = description.toString()

    override fun createViewHolder(view: View, support: CellCallbacks): CellViewHolder {
        return HouseInfoHolder(view, support)
    }

    override val viewType: Int
        get() = R.layout.item_estate_image_desc
}
