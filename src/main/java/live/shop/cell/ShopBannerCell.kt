/*
 * Holds the banner images as a single list cell that ShopBannerViewHolder draws with the banner
 * view layout.
 */
package live.shop.cell

import com.cyrotor.centalinemacau.R
import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks

class ShopBannerCell(val bannerImages: List<String>) : Cell {
    override val viewType: Int
        get() = R.layout.item_bannerview
    /**
     * The key is fixed, so every ShopBannerCell has the same contentKey whatever images it holds.
     */
    override val contentKey: String
        get() = "LiveBroadCastShopBannerCell"

    override fun createViewHolder(itemView: View, support: CellCallbacks): ShopBannerViewHolder {
        return ShopBannerViewHolder(itemView, support)
    }
}
