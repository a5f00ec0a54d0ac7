/*
 * Binds a ShopBannerCell by giving the banner view a new ShopBannerAdapter over the cell's images,
 * with a rectangle indicator, on every bind.
 */
package live.shop.cell

import com.cyrotor.centalinemacau.R
import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import com.youth.banner.Banner
import com.youth.banner.indicator.RectangleIndicator

class ShopBannerViewHolder(itemView: View, support: CellCallbacks) :
    CellViewHolder(itemView, support) {
    val bannerView: Banner<String, ShopBannerAdapter> =
        itemView.findViewById<Banner<String, ShopBannerAdapter>>(R.id.bannerView)
    override fun bind(cell: Cell, payloads: List<Any>) {
        if (cell is ShopBannerCell) {
            // The adapter's (index, viewType) callback becomes dispatchTripleChanged with this
            // row's adapter position first, so a tap on page 2 gives (row, 2, 0).
            val adapter = ShopBannerAdapter(cell.bannerImages, support) { index, viewType ->
                support.dispatchTripleChanged(absoluteAdapterPosition, index, viewType)
            }
            bannerView.setAdapter(adapter).setIndicator(RectangleIndicator(itemView.context))
            bannerView.setIntercept(false)
        }
    }
}
