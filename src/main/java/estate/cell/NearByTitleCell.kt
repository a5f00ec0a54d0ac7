/*
 * Carries a title string for a list row, choosing its layout and creating the
 * NearByTitleViewHolder that displays it.
 */
package estate.cell

import android.view.View

import app.adapter.Cell
import app.adapter.CellCallbacks

import com.cyrotor.centalinemacau.R

class NearByTitleCell(
    val title: String = ""
) : Cell {

    override val viewType: Int get() = R.layout.cell_shop_detail_near_by_layout

    override fun createViewHolder(itemView: View, support: CellCallbacks): NearByTitleViewHolder =
        NearByTitleViewHolder(itemView, support)

    /**
     * Every instance returns this same key, whatever its title.
     */
    override val contentKey: String get() = "ShopDetailNearByTitleCell"
}
