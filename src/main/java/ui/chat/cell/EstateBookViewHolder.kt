/*
 * Shows a chat bubble for a shared estate-book listing. The constructor wires two debounced click
 * targets to CellCallbacks. bind2 fills in the name, avatar, building picture and title from the
 * message attachment, then the send status; a status-only payload refreshes just the status.
 */
package ui.chat.cell

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import app.util.setOnDebouncedClickListener
import app.util.showSendStatus
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.ui.chat.custom.IMEstateBookHouseAttachment

internal class EstateBookViewHolder(itemView: View, support: CellCallbacks) :
    CellViewHolder(itemView, support) {

    val failIcon: AppCompatImageView = itemView.findViewById(R.id.iv_msg_fail)
    val content: ConstraintLayout = itemView.findViewById(R.id.content)
    val avatar: ImageFilterView = itemView.findViewById(R.id.iv_avatar)
    val nameText: AppCompatTextView = itemView.findViewById(R.id.tv_name)
    val titleText: AppCompatTextView = itemView.findViewById(R.id.tv_title)
    val pictureView: AppCompatImageView = itemView.findViewById(R.id.iv_image)

    init {
        // Code 1 marks the fail icon and 9 the bubble body, so the one dispatchViewClick handler
        // can tell them apart; the position is read at click time.
        failIcon.setOnDebouncedClickListener {
            support.dispatchViewClick(it, bindingAdapterPosition, 1)
        }
        content.setOnDebouncedClickListener {
            support.dispatchViewClick(it, bindingAdapterPosition, 9)
        }
    }

    override fun bind2(cell: Cell, payloads: List<Any>) {
        super.bind2(cell, payloads)
        if (cell !is SaleRentMessageItem) return
        // A partial rebind carrying this payload only refreshes the send-status indicator and
        // skips reloading the image and title.
        if (payloads.isNotEmpty() && payloads.contains("MESSAGE_SEND_STATUS")) {
            showSendStatus(itemView, cell.message.status)
            return
        }
        cell.bindNameAndAvatar(avatar, support.imageLoader, nameText)
        // Throws if the attachment is of any other type.
        val attachment = cell.message.attachment as IMEstateBookHouseAttachment
        support.imageLoader?.load(pictureView, attachment.buildingImg)
        titleText.text = attachment.buildingTitle

        showSendStatus(itemView, cell.message.status)
    }
}
