/*
 * Describes one banner in the cell list: it uses the banner layout, keys itself by its index as
 * text, and is bound through ImageViewHolder.
 */
package app.ui.building

import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import com.cyrotor.centalinemacau.R

class BannerCell(val index: Int, val url: String?) : Cell {
    override val viewType: Int
        get() = R.layout.cell_banner

    override val contentKey: String
        get() = index.toString()

    override fun createViewHolder(itemView: View, callbacks: CellCallbacks): ImageViewHolder {
        return ImageViewHolder(itemView, callbacks)
    }
}
