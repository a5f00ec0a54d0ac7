/*
 * Binds a rental listing chat message. bind2 writes the rent in two currencies, the property
 * number, area, room and floor counts, title and usage from the attachment. It loads the picture
 * through the shared image loader when one is set, and it hides the area and layout groups for one
 * usage value. Unlike Ime360MessageHolder, no field is checked for empty values before it is
 * written. Clicks on the content area go to CellCallbacks with the position.
 */
package ui.chat.cell

import android.annotation.SuppressLint
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import com.cyrotor.centalinemacau.R
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import app.util.formatNumber
import app.util.setGone
import app.util.setOnDebouncedClickListener
import app.util.setVisible
import com.cyrotor.centalinemacau.ui.chat.custom.IMRentAttachment

class RentHolder(itemView: View, support: CellCallbacks) : CellViewHolder(itemView, support) {

    val contentLayout: ConstraintLayout = itemView.findViewById(R.id.content)
    private val nameText: AppCompatTextView = itemView.findViewById(R.id.tvName)
    private val avatarView: ImageFilterView = itemView.findViewById(R.id.clIcon)
    private val pictureView: AppCompatImageView = itemView.findViewById(R.id.ivAvatar)
    private val priceHk: AppCompatTextView = itemView.findViewById(R.id.rentPriceHk)
    private val priceMop: AppCompatTextView = itemView.findViewById(R.id.rentPriceMop)
    private val houseNoText: AppCompatTextView = itemView.findViewById(R.id.tvHouseNo)
    private val areaText: AppCompatTextView = itemView.findViewById(R.id.tvArea)
    private val roomText: AppCompatTextView = itemView.findViewById(R.id.tvRoom)
    private val floorText: AppCompatTextView = itemView.findViewById(R.id.tvFloor)
    private val titleText: AppCompatTextView = itemView.findViewById(R.id.ivName)
    private val statusText: AppCompatTextView = itemView.findViewById(R.id.tvDetail)
    private val areaGroup: LinearLayoutCompat = itemView.findViewById(R.id.areaGroup)
    private val houseLayoutGroup: LinearLayoutCompat = itemView.findViewById(R.id.houseLayoutGroup)

    init {
        // The position is read at click time. The constant 5 goes to dispatchViewClick unchanged.
        contentLayout.setOnDebouncedClickListener {
            support.dispatchViewClick(it, bindingAdapterPosition, 5)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun bind2(cell: Cell, payloads: List<Any>) {
        super.bind2(cell, payloads)

        if (cell is RentItem) {
            // The cast throws unless the attachment is an IMRentAttachment.
            val attachment = cell.getImMessage().attachment as IMRentAttachment

            cell.bindNameAndAvatar(avatarView, support.imageLoader, nameText)
            support.imageLoader?.loadImage(pictureView, attachment.buildingImg)
            priceHk.text = "HK $" + attachment.rent.formatNumber()
            priceMop.text = "MOP $" + attachment.moRent.formatNumber()
            // A propertyNo of "A12" is shown as "#A12". The area below gets the 約 prefix ahead of
            // its formatted number.
            houseNoText.text = "#" + attachment.propertyNo
            areaText.text = "約" + attachment.grossArea.formatNumber()
            roomText.text = attachment.countF
            floorText.text = attachment.countT
            titleText.text = attachment.buildingTitle
            statusText.text = attachment.propertyUsage

            // This is an exact string match on usage. Only this value hides the area and layout
            // groups, although their texts were still set above. Every other usage shows them
            // again, so a hide left by an earlier bind does not carry over.
            if (attachment.propertyUsage == "車位") {
                areaGroup.setGone()
                houseLayoutGroup.setGone()
            } else {
                areaGroup.setVisible()
                houseLayoutGroup.setVisible()
            }
        }

    }

}
