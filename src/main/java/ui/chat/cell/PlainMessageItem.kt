/*
 * Wraps an IMMessage as a list cell drawn with the plain chat row layout. Every identity value is
 * read from the wrapped message on each access, so the cell keeps no state of its own.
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

class PlainMessageItem(override val message: IMMessage) : ImMessageCell {
    /**
     * The id comes from the message time, while contentKey below uses the uuid instead.
     */
    override val id: Long
        get() = message.time

    /**
     * Binding for this cell is done by Ime360MessageHolder, which receives the inflated row and
     * the shared callbacks.
     */
    override fun createViewHolder(itemView: View, support: CellCallbacks): CellViewHolder {
        return Ime360MessageHolder(itemView, support)
    }


    override fun setStatus(msgStatusEnum: MsgStatusEnum) {

    }

    /**
     * The layout resource id doubles as the view type, so all PlainMessageItem cells share one row
     * type.
     */
    override val viewType: Int
        get() = R.layout.fragment_chat_row_plain

    override val contentKey: String
        get() = message.uuid

    override val itemId: String
        get() = message.toString()


    /**
     * Exposes the message under the same name the other cells use, so holders read cell.message
     * the same way for every cell type.
     */
    val iMMessage: IMMessage
        get() = message

    /**
     * Forwards to bindNameAndAvatar with the same views and loader.
     */
    fun bindHeader(
        iv_avatar: ImageView,
        imageLoader: ImageLoader?,
        tv_username: AppCompatTextView
    ) {
        bindNameAndAvatar(iv_avatar, imageLoader, tv_username)
    }

}
