/*
 * Holds a nullable list of one-hand building responses as one outer row, drawn with
 * cell_one_hand_building and bound by OneHandBuildingViewHolder.
 */
package app.ui.building

import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.response.OneHandBuildingResponse

class OneHandBuildingListCell(val buildings: List<OneHandBuildingResponse>?) : Cell {
    override val viewType: Int get() = R.layout.cell_one_hand_building

    /**
     * The key is the list's string form, so a change in any element's string changes it; a null
     * list gives "null".
     */
    override val contentKey: String get() = buildings.toString()

    override fun createViewHolder(itemView: View, support: CellCallbacks): OneHandBuildingViewHolder {
        return OneHandBuildingViewHolder(itemView, support)
    }
}
