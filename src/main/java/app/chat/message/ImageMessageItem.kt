/*
 * Wraps an image IMMessage as a chat list cell that ImageViewHolder draws from the image layout.
 * Its item id is the message's string form, its id is the message time and its content key is the
 * message uuid.
 */
package app.chat.message

import com.cyrotor.centalinemacau.R

import android.view.View
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import app.chat3.ImMessageCell
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.netease.nimlib.sdk.msg.model.IMMessage

class ImageMessageItem(override val message: IMMessage) : ImMessageCell {

    override val viewType: Int
        get() = R.layout.layout_image_message_item

    override val itemId: String
        get() = message.toString()

    override fun createViewHolder(itemView: View, support: CellCallbacks): CellViewHolder =
        ImageViewHolder(itemView, support)

    override val id: Long
        get() = message.time

    override val contentKey: String
        get() = message.uuid

    val imMessage: IMMessage
        get() = message

    override fun setStatus(msgStatusEnum: MsgStatusEnum) {
    }
}
