/*
 * Carries the advertisement list for the home banner row. HomeADBannerViewHolder reads this list
 * on bind, while contentKey stays fixed whatever the list holds.
 */
package app.home

import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.response.AdvertiseResponse

class HomeADBannerCellFactory(val banners: List<AdvertiseResponse>) : Cell {
    override val viewType: Int get() = R.layout.multi_type_home_ad_banner_new
    override val contentKey: String get() = "HomeADBannerCell"
    override fun createViewHolder(itemView: View, support: CellCallbacks): HomeADBannerViewHolder {
        return HomeADBannerViewHolder(itemView, support)
    }
}
