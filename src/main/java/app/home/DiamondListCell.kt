/*
 * Wraps the whole diamond list as one cell that inflates item_home_diamond_list and is bound by
 * DiamondListHolder.
 */
package app.home

import com.cyrotor.centalinemacau.R
import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import com.cyrotor.centalinemacau.data.response.HomeDiamondResponse

class DiamondListCell(val diamonds: List<HomeDiamondResponse>) : Cell {

    /**
     * Built from the list's toString, so the key changes whenever any entry's string form changes.
     */
    override val contentKey: String = diamonds.toString()

    override val viewType: Int = R.layout.item_home_diamond_list

    override fun createViewHolder(itemView: View, support: CellCallbacks): CellViewHolder {
        return DiamondListHolder(itemView, support)
    }

}
