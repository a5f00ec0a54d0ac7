/*
 * Shows a chat bubble for a shared new-house listing. The constructor routes taps on the fail icon
 * and the bubble body to CellCallbacks. bind2 fills in the sender's name and avatar, the building
 * picture and the title, then the send status.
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
import com.cyrotor.centalinemacau.ui.chat.custom.IMNewHouseAttachment

internal class NewHouseViewHolder(itemView: View, support: CellCallbacks) :
    CellViewHolder(itemView, support) {

    val failIcon: AppCompatImageView = itemView.findViewById(R.id.iv_msg_fail)
    val content: ConstraintLayout = itemView.findViewById(R.id.content)
    val avatar: ImageFilterView = itemView.findViewById(R.id.iv_avatar)
    val nameText: AppCompatTextView = itemView.findViewById(R.id.tv_name)
    val titleText: AppCompatTextView = itemView.findViewById(R.id.tv_title)
    val pictureView: AppCompatImageView = itemView.findViewById(R.id.iv_image)

    init {
        failIcon.setOnDebouncedClickListener {
            support.dispatchViewClick(it, bindingAdapterPosition, 1)
        }
        // Code 3 separates a bubble tap from a fail-icon tap, which is code 1, within the shared
        // dispatchViewClick handler.
        content.setOnDebouncedClickListener {
            support.dispatchViewClick(it, bindingAdapterPosition, 3)
        }
    }

    override fun bind2(cell: Cell, payloads: List<Any>) {
        super.bind2(cell, payloads)
        // Other cell types get only the base binding.
        if (cell !is NewHouseMessageItem) return
        // A status-only partial update stops here, leaving the image and title from the last full
        // bind in place.
        if (payloads.isNotEmpty() && payloads.contains("MESSAGE_SEND_STATUS")) {
            showSendStatus(itemView, cell.message.status)
            return
        }
        cell.bindNameAndAvatar(avatar, support.imageLoader, nameText)
        val attachment = cell.message.attachment as IMNewHouseAttachment
        // If the adapter supplies no image loader, the picture is not loaded.
        support.imageLoader?.load(pictureView, attachment.buildingImg)
        titleText.text = attachment.buildingTitle

        showSendStatus(itemView, cell.message.status)
    }
}
