/*
 * Binds a location-message row. It forwards taps, long presses and error-icon taps to
 * CellCallbacks with codes 0, 2 and 1, splits the attachment's address across two text views, and
 * loads a static map image centred on the location. A send-status payload refreshes only the
 * status. Both text views are set on every address branch, so a recycled view never keeps the
 * previous message's address.
 */
package chat.bubble

import com.cyrotor.centalinemacau.R

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import app.util.setOnDebouncedClickListener
import app.util.showSendStatus
import com.netease.nimlib.sdk.msg.attachment.LocationAttachment

class LocationMessageHolder(itemView: View, support: CellCallbacks) :
    CellViewHolder(itemView, support) {
    private val contentView =
        LayoutInflater.from(itemView.context).inflate(R.layout.item_message_status, null)
    private val failView = itemView.findViewById<AppCompatImageView>(R.id.id_error)
    private val avatarView = itemView.findViewById<AppCompatImageView>(R.id.id_avatar)
    private val pictureView = itemView.findViewById<AppCompatImageView>(R.id.id_message_picture)
    private val nameView = itemView.findViewById<AppCompatTextView>(R.id.id_name)
    private val addressLine = itemView.findViewById<AppCompatTextView>(R.id.id_address_line)
    private val addressDetail = itemView.findViewById<AppCompatTextView>(R.id.id_address_detail)
    private val contentLayout = itemView.findViewById<ConstraintLayout>(R.id.message_container)

    init {
        failView.setOnDebouncedClickListener {
            support.dispatchViewClick(
                it,
                bindingAdapterPosition,
                1
            )
        }
        contentLayout.setOnDebouncedClickListener {
            support.dispatchViewClick(
                it,
                bindingAdapterPosition,
                0
            )
        }
        // Returning true consumes the long press, so the tap handler does not fire as well.
        contentLayout.setOnLongClickListener {
            support.dispatchViewClick(
                it,
                bindingAdapterPosition,
                2
            )
            true
        }
    }

    override fun bind2(cell: Cell, payloads: List<Any>) {
        super.bind2(cell, payloads)
        if (cell is LocationMessageItem) {
            if (payloads.isNotEmpty() && payloads.contains("MESSAGE_SEND_STATUS")) {
                showSendStatus(itemView, cell.message.status)
                return
            }
            cell.bindNameAndAvatar(avatarView, support.imageLoader, nameView)
            val locationAttachment = cell.message.attachment
            if (locationAttachment is LocationAttachment) {
                // For a missing or empty address, both lines are hidden and cleared.
                if (locationAttachment.address.isNullOrEmpty()) {
                    addressLine.visibility = View.GONE
                    addressLine.text = ""
                    addressDetail.visibility = View.GONE
                    addressDetail.text = ""
                } else if (locationAttachment.address.contains(" ")) {
                    // The address is split at the first space only. For "A B C", the part before
                    // it ("A") goes to addressLine and the rest ("B C") goes to addressDetail.
                    val splitIndex = locationAttachment.address.indexOf(" ")
                    val line = locationAttachment.address.substring(splitIndex + 1)
                    val detail = locationAttachment.address.substring(0, splitIndex)
                    addressDetail.visibility = View.VISIBLE
                    addressDetail.text = line
                    addressLine.visibility = View.VISIBLE
                    addressLine.text = detail
                } else {
                    // When there is no space, the whole address goes to addressDetail and
                    // addressLine is hidden.
                    addressDetail.visibility = View.VISIBLE
                    addressDetail.text = locationAttachment.address
                    addressLine.visibility = View.GONE
                    addressLine.text = ""
                }
                // Longitude comes first: a longitude of 113.5 and a latitude of 22.2 give
                // "113.5,22.2", which serves as both the map centre and the marker.
                val pointStr = "${locationAttachment.longitude},${locationAttachment.latitude}"
                // Uri.Builder encodes each query value. The request asks for a 200 by 90 image at
                // zoom 17 with scale 2.
                val path =
                    Uri.parse("https://api.map.baidu.com/staticimage/v2").buildUpon()
                        .appendQueryParameter("ak", "YOUR_BAIDU_MAP_AK")
                        .appendQueryParameter("center", pointStr)
                        .appendQueryParameter("width", "200")
                        .appendQueryParameter("height", "90")
                        .appendQueryParameter("zoom", "17")
                        .appendQueryParameter("markers", pointStr)
                        .appendQueryParameter("scale", "2")
                        .build().toString()
                // Nothing loads when imageLoader is null.
                support.imageLoader?.load(pictureView, path)
            }
            // This runs even when the attachment is not a LocationAttachment, leaving the address
            // and map views as they were.
            showSendStatus(itemView, cell.message.status)
        }
    }
}
