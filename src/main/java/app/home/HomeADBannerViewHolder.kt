/*
 * Binds the home advertisement banner. Each bind builds a new AdBannerAdapter over the cell's
 * banners and sets it on the banner together with a rectangle indicator. Banner clicks are
 * forwarded with this row's position.
 */
package app.home

import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.response.AdvertiseResponse
import com.youth.banner.Banner
import com.youth.banner.indicator.RectangleIndicator

class HomeADBannerViewHolder(itemView: View, support: CellCallbacks) : CellViewHolder(itemView, support) {
    val bannerView: Banner<AdvertiseResponse, AdBannerAdapter> = itemView.findViewById(R.id.bannerView)

    override fun bind2(cell: Cell, payloads: List<Any>) {
        if (cell !is HomeADBannerCellFactory) return
        // toMutableList makes a new list, so the adapter works on a copy of the cell's banners;
        // the callback's id and target go to dispatchTripleChanged.
        AdBannerAdapter(cell.banners.toMutableList(), support = support){id ,target ->
            support.dispatchTripleChanged(absoluteAdapterPosition,id,target)
        }.let {
            bannerView.setAdapter(it).setIndicator(RectangleIndicator(itemView.context))
        }
        bannerView.setIntercept(false)
    }
}
