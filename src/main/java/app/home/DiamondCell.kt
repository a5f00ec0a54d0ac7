/*
 * Wraps a home diamond response as a list cell that uses the cell_diamond layout and is bound by
 * an ImageCellHolder; the response's toString serves as its content key.
 */
package app.home

import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.response.HomeDiamondResponse

class DiamondCell(val diamond: HomeDiamondResponse) : Cell {

    override val viewType: Int
        get() = R.layout.cell_diamond

    override val contentKey: String
        get() = diamond.toString()

    override fun createViewHolder(
        itemView: View,
        support: CellCallbacks
    ): ImageCellHolder {
        return ImageCellHolder(itemView, support)
    }
}
