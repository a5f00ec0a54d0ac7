/*
 * A list row showing a titled web page through WebViewHolder. contentKey is the URL only, so cells
 * with the same URL and different titles share a key.
 */
package app.cells

import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import com.cyrotor.centalinemacau.R

class WebCell(val webUrl: String, val webTitle: String, val overviewMode: Boolean = false) : Cell {
    override fun createViewHolder(itemView: View, support: CellCallbacks): CellViewHolder {
        return WebViewHolder(itemView, support)
    }

    override val viewType: Int
        get() = R.layout.cell_web_layout

    override val contentKey: String
        get() = webUrl
}
