/*
 * Models the home banner row and carries the banner list that HomeBannerHolder displays.
 */
package app.home

import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.response.HomeBannerResponse

/**
 * 首页横幅 Cell。
 */
class HomeBannerCell(val list: List<HomeBannerResponse>) : Cell {
    override val viewType: Int get() = R.layout.adapter_home_banner
    /**
     * The key is a fixed string, so it stays the same whatever the list contains.
     */
    override val contentKey: String get() = "HomeBannerCell"
    override fun createViewHolder(itemView: View, support: CellCallbacks): HomeBannerHolder =
        HomeBannerHolder(itemView, support)
}
