/*
 * Feeds a list of image strings into a banner carousel. Each page inflates the shop banner item
 * layout, loads its string through the shared image loader and reports a tap through
 * indexCallback. The owner decides what that callback does with the page position.
 */
package live.shop.cell

import com.cyrotor.centalinemacau.R
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.CellCallbacks
import app.util.setOnDebouncedClickListener
import com.google.android.material.imageview.ShapeableImageView
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.util.BannerUtils

class ShopBannerAdapter(
    private val bannerData: List<String>,
    private val actionSupport: CellCallbacks,
    val indexCallback: (Int, Int) -> Unit
) :
    BannerAdapter<String, ShopBannerAdapter.ShopBannerHolder>(bannerData) {
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ShopBannerHolder {
        return ShopBannerHolder(BannerUtils.getView(parent, R.layout.item_live_broadcast_shop_banner))
    }

    override fun onBindView(
        holder: ShopBannerHolder?,
        data: String?,
        position: Int,
        size: Int
    ) {
        // The holder may be null here. Loading is skipped in that case, and the ?. chain below
        // skips the listener too.
        if (holder != null) {
            actionSupport.imageLoader?.load(holder.imageView, data)
        }
        // A tap reports this page's position and 0 as the second argument.
        holder?.imageView?.setOnDebouncedClickListener {
            indexCallback(position, 0)
        }
    }

    class ShopBannerHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imageView: ShapeableImageView = itemView.findViewById<ShapeableImageView>(R.id.ad)
    }

}
