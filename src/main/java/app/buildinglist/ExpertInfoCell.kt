/*
 * Carries an expert info response for the expert layout, keyed by the estate name and the staff
 * name joined with a hyphen.
 */
package app.buildinglist

import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.response.HouseExpertInfoResponse

class ExpertInfoCell(
   val bean: HouseExpertInfoResponse
) : Cell {
    override fun createViewHolder(itemView: View, support: CellCallbacks): CellViewHolder {
        return ExpertInfoViewHolder(itemView,support)
    }

    override val viewType: Int
        get() = R.layout.layout_item_expert_info

    /**
     * A missing estate or staff part becomes the text "null". For example, no staff gives
     * "EstateA-null", so such cells can share a key.
     */
    override val contentKey: String
        get() = "${bean.estate?.estateName}-${bean.staff?.staff?.name}"

}
