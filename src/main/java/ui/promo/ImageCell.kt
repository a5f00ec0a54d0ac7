/*
 * Shows a single drawable resource as a promo image row. The resource id also serves as the
 * content key, so cells showing the same image share a key.
 */
package ui.promo

import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import com.cyrotor.centalinemacau.R

class ImageCell(val imageRes: Int) : Cell {
    override fun createViewHolder(
        itemView: View,
        support: CellCallbacks,
    ): CellViewHolder {
        return ImageCellHolder(itemView, support)
    }

    override val viewType: Int
        get() = R.layout.item_detail_promo

    override val contentKey: String
        get() = imageRes.toString()
}
