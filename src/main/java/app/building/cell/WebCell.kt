/*
 * Cell holding a web URL and title, shown by WebViewHolder with the cell_web layout; its key joins
 * URL and title, so changing either one gives a new key.
 */
package app.building.cell

import com.cyrotor.centalinemacau.R
import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder

class WebCell(
    val webUrl: String,
    val webTitle: String
) : Cell {

    override val contentKey: String
        get() = webUrl + webTitle

    override fun createViewHolder(itemView: View, support: CellCallbacks): CellViewHolder {
        return WebViewHolder(itemView, support)
    }

    override val viewType: Int get() {
        return R.layout.cell_web
    }
}
