/*
 * Carries the home tab list for the banner-tab row and creates a BannerTabHolder for it;
 * contentKey is fixed, so it does not change with the tab list.
 */
package app.home

import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.response.HomeTabResponse

class HomeTabRootCell(val tabs: List<HomeTabResponse>) : Cell {
    override val viewType: Int get() = R.layout.multi_type_banner_tab
    override val contentKey: String get() = "HomeTabRootCell"
    override fun createViewHolder(itemView: View, support: CellCallbacks): BannerTabHolder =
        BannerTabHolder(itemView, support)
}
