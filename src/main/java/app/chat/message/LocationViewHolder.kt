/*
 * Binds a location message row: the sender's name and avatar, the address split into a region line
 * and a detail line, and a static map preview loaded from a URL built from the coordinates. Taps
 * and long presses anywhere on the content layout are forwarded with action codes 0 and 2. Every
 * branch sets both the visibility and the text of both address views, so a reused holder never
 * keeps a previous message's address.
 */
package app.chat.message

import com.cyrotor.centalinemacau.R

import android.net.Uri
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import app.util.setOnDebouncedClickListener
import com.netease.nimlib.sdk.msg.attachment.LocationAttachment

class LocationViewHolder(itemView: View, support: CellCallbacks) :
    CellViewHolder(itemView, support) {

    private val contentLayout =
        itemView.findViewById<ConstraintLayout>(R.id.content_layout)
    private val avatarView = itemView.findViewById<AppCompatImageView>(R.id.item_avatar)
    private val nameView = itemView.findViewById<AppCompatTextView>(R.id.item_name)
    private val regionView = itemView.findViewById<AppCompatTextView>(R.id.address)
    private val detailView = itemView.findViewById<AppCompatTextView>(R.id.detail)
    private val pictureView = itemView.findViewById<AppCompatImageView>(R.id.picture)


    init {
        contentLayout.setOnDebouncedClickListener {
            support.dispatchViewClick(it, bindingAdapterPosition, 0)
        }
        contentLayout.setOnLongClickListener {
            support.dispatchViewClick(it, bindingAdapterPosition, 2)
            true
        }
    }

    override fun bind2(cell: Cell, payloads: List<Any>) {
        super.bind2(cell, payloads)
        if (cell !is LocationMessageItem) return
        cell.bindNameAndAvatar(avatarView, support.imageLoader, nameView)
        val locationAttachment = cell.message.attachment
        if (locationAttachment is LocationAttachment) {
            if (locationAttachment.address.isNullOrEmpty()) {
                regionView.visibility = View.GONE
                regionView.text = ""
                detailView.visibility = View.GONE
                detailView.text = ""
            } else {
                // The address is split at the space into a region part and a detail part
                if (locationAttachment.address.contains(" ")) {
                    // Only the first space splits the address: for "Macau Avenida 123" the region
                    // is "Macau" and the detail is "Avenida 123".
                    val index = locationAttachment.address.indexOf(" ")
                    val detailAddress = locationAttachment.address.substring(index + 1)
                    val shortAddress = locationAttachment.address.substring(0, index)
                    detailView.visibility = View.VISIBLE
                    detailView.text = detailAddress
                    regionView.visibility = View.VISIBLE
                    regionView.text = shortAddress
                } else {
                    // An address with no space goes entirely to the detail line, and the region
                    // line is hidden.
                    detailView.visibility = View.VISIBLE
                    detailView.text = locationAttachment.address
                    regionView.visibility = View.GONE
                    regionView.text = ""
                }
            }
            // Longitude comes before latitude, and the same pair both centres the map and places
            // its marker.
            val position = "${locationAttachment.longitude},${locationAttachment.latitude}"
            val url = Uri.parse("https://api.map.baidu.com/staticimage/v2")
                .buildUpon()
                .appendQueryParameter("ak", "YOUR_BAIDU_MAP_AK")
                .appendQueryParameter("center", position)
                .appendQueryParameter("width", "200")
                .appendQueryParameter("height", "90")
                .appendQueryParameter("zoom", "17")
                .appendQueryParameter("markers", position)
                .appendQueryParameter("scale", "2")
                .build()
                .toString()
            // No map preview is loaded when the callbacks supply no image loader.
            support.imageLoader?.load(pictureView, url)
        }
    }
}
