/*
 * Shows a HomeBannerCell's banners in a HomeBannerView and passes banner clicks to the cell
 * callbacks. The click handler is set up once in init, and bind only swaps in the new list.
 */
package app.home

import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.widgets.banner.HomeBannerView

class HomeBannerHolder(itemView: View,
                       support: CellCallbacks,
) : CellViewHolder(itemView, support) {
    private val banner = itemView.findViewById<HomeBannerView>(R.id.adapter_home_banner)

    init {
        // absoluteAdapterPosition is read when a banner is clicked, not at setup, so the reported
        // position follows the row if it moves.
        banner.setupAdapter(support) { id, url ->
            support.dispatchTripleChanged(absoluteAdapterPosition, id, url)
        }
    }


    override fun bind(cell: Cell, payloads: List<Any>) {
        if (cell is HomeBannerCell) {
            banner.setBanners(cell.list)
        }
    }
}
