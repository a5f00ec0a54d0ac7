/*
 * Wraps a shop listing IMMessage as a list cell for the shop row layout, and ShopCellHolder binds
 * it. Identity values are read from the message on each access. setStatus writes into the shared
 * message, and the holder's status-only rebind reads cell.message.status, so that rebind shows the
 * new value.
 */
package ui.chat.cell

import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import app.chat3.ImMessageCell
import com.cyrotor.centalinemacau.R
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import image.ImageLoader

class ShopMessageItem(override val message: IMMessage) : ImMessageCell {
    override val id: Long
        get() = message.time

    override fun createViewHolder(itemView: View, support: CellCallbacks): CellViewHolder {
        return ShopCellHolder(itemView, support)
    }

    override fun setStatus(msgStatusEnum: MsgStatusEnum) {
        // Mutates the IMMessage itself, so any other holder of that message object sees the new
        // status too.
        message.status = msgStatusEnum
    }


    override val viewType: Int
        get() = R.layout.fragment_chat_row_shop

    override val contentKey: String
        get() = message.uuid

    override val itemId: String
        get() = message.toString()


    /**
     * Same object as message, offered under a second name.
     */
    val iMMessage: IMMessage
        get() = message

    /**
     * Delegates to bindNameAndAvatar, passing through the views and the nullable loader unchanged.
     */
    fun bindHeader(
        iv_avatar: ImageView,
        imageLoader: ImageLoader?,
        tv_username: AppCompatTextView
    ) {
        bindNameAndAvatar(iv_avatar, imageLoader, tv_username)
    }

}
