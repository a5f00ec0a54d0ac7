/*
 * Binds a new-house chat message into its row: views are looked up once at construction, and bind2
 * fills the sender, picture and title from the message attachment. Clicks on the content area go
 * to the shared CellCallbacks with the holder's position.
 */
package ui.chat.cell

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import com.cyrotor.centalinemacau.R
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import app.util.setOnDebouncedClickListener
import com.cyrotor.centalinemacau.ui.chat.custom.IMNewHouseAttachment

class NewHouseHolder(itemView: View, support: CellCallbacks) : CellViewHolder(itemView, support) {

    val contentLayout: ConstraintLayout = itemView.findViewById(R.id.content)
    private val avatarView: ImageFilterView = itemView.findViewById(R.id.clIcon)
    private val nameText: AppCompatTextView = itemView.findViewById(R.id.tvName)
    private val titleText: AppCompatTextView = itemView.findViewById(R.id.ivName)
    private val pictureView: AppCompatImageView = itemView.findViewById(R.id.ivAvatar)

    init {
        // The position is read when the click happens. The constant 3 is passed to
        // dispatchViewClick unchanged.
        contentLayout.setOnDebouncedClickListener {
            support.dispatchViewClick(it, bindingAdapterPosition, 3)
        }
    }

    override fun bind2(cell: Cell, payloads: List<Any>) {
        super.bind2(cell, payloads)

        if (cell is NewHouseItem) {
            // The cast throws unless the attachment is an IMNewHouseAttachment; for other cell
            // types only the base binding runs.
            val attachment = cell.getImMessage().attachment as IMNewHouseAttachment

            cell.bindNameAndAvatar(avatarView, support.imageLoader, nameText)
            support.imageLoader?.loadImage(pictureView, attachment.buildingImg)
            titleText.text = attachment.buildingTitle
        }
    }

}
