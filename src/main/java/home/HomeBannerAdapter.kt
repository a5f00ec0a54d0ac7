/*
 * Shows a looping carousel of home banner images. Positions wrap modulo banners.size when an image
 * is loaded and when it is clicked. Any count of two or more reports Int.MAX_VALUE items. A click
 * passes the wrapped index and a fixed 0 to the constructor callback.
 */
package home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.CellCallbacks
import app.util.setOnDebouncedClickListener
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.response.HomeBannerResponse
import com.google.android.material.imageview.ShapeableImageView

class HomeBannerAdapter(val support: CellCallbacks, val callBack: (Int, Int) -> Unit) :
    RecyclerView.Adapter<HomeBannerAdapter.BannerViewHolder>() {

    val banners = mutableListOf<HomeBannerResponse>()

    inner class BannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image = itemView.findViewById<ShapeableImageView>(R.id.image)

        init {
            image.setOnDebouncedClickListener {
                // The index wraps to the real banner, e.g. position 9 with 4 banners gives 1; the
                // second argument is always 0.
                callBack(absoluteAdapterPosition % banners.size, 0)
            }
        }
    }

    override fun onBindViewHolder(holder: BannerViewHolder, i: Int) {
        // The same placeholder drawable is passed in both drawable slots of the loader.
        support.imageLoader?.load(holder.image, banners[i % banners.size].paths, R.drawable.banner_image_placeholder, R.drawable.banner_image_placeholder)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_home_banner, parent, false)
        return BannerViewHolder(view)
    }

    // More than one item scrolls endlessly
    override fun getItemCount() = when (banners.size) {
        0 -> 0
        1 -> 1
        else -> Int.MAX_VALUE
    }
}
