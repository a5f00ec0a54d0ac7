/*
 * Wraps one chat image message for the cell list, using the item_image layout and ImageViewHolder;
 * its item id is the message's string form and its content key is the message uuid.
 */
package app.chat

import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import com.cyrotor.centalinemacau.R
import com.netease.nimlib.sdk.msg.model.IMMessage

class ImageCell(val imageMessage: IMMessage) : Cell {
    override val viewType: Int get() = R.layout.item_image

    override val itemId: String get() {
        return imageMessage.toString()
    }

    override val contentKey: String get() {
        return imageMessage.uuid
    }

    override fun createViewHolder(itemView: View, support: CellCallbacks): CellViewHolder {
        return ImageViewHolder(itemView, support)
    }
}
