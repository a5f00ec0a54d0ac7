package ui.chat.cell

import android.view.View
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import app.chat3.ImMessageCell
import com.cyrotor.centalinemacau.R
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.netease.nimlib.sdk.msg.model.IMMessage

/**
 * Chat cell for a sale-only listing message; the holder reads the attachment as IMSaleAttachment.
 */
class SaleItem(override val message: IMMessage) : ImMessageCell {

    override val viewType: Int get() = R.layout.item_holder_sale
    /**
     * The message time doubles as the list id, so two messages with the same time share an id.
     */
    override val id: Long get() = message.time

    override fun createViewHolder(itemView: View, support: CellCallbacks): CellViewHolder {
        return SaleHolder(itemView, support)
    }

    override fun setStatus(msgStatusEnum: MsgStatusEnum) {
        // Status is not tracked for this message type.
    }

    val uuid: String get() = message.uuid

    /**
     * Content changes are detected through message.toString().
     */
    override val contentKey: String get() = message.toString()

    val iMMessage: IMMessage get() = message
}
