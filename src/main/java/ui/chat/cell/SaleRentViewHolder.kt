/*
 * Binds a sale-and-rent property chat message, whose attachment is an IMSaleAndRentAttachment,
 * into a row with avatar, name, image, title, prices, area, rooms, usage and serial number. Views
 * are looked up once, and taps on the fail icon and content go to the shared dispatcher. bind2
 * fills every field without conditions, then hides the area and house groups for parking-space
 * listings. A MESSAGE_SEND_STATUS payload limits a bind to the send status.
 */
package ui.chat.cell

import android.annotation.SuppressLint
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import app.util.formatCount
import app.util.formatNumber
import app.util.setGone
import app.util.setOnDebouncedClickListener
import app.util.setVisible
import app.util.showSendStatus
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.ui.chat.custom.IMSaleAndRentAttachment

class SaleRentViewHolder(itemView: View, support: CellCallbacks) :
    CellViewHolder(itemView, support) {
    /**
     * The fail icon comes from itemView, so its listener is attached to this row's own icon.
     */
    private val failView: AppCompatImageView = itemView.findViewById(R.id.message_item_alert)
    private val content: ConstraintLayout = itemView.findViewById(R.id.content)
    private val avatar: ImageFilterView = itemView.findViewById(R.id.message_item_portrait_left)

    private val nameText: AppCompatTextView = itemView.findViewById(R.id.message_item_group_nickname)
    private val titleText: AppCompatTextView = itemView.findViewById(R.id.message_item_title)
    private val picture: AppCompatImageView = itemView.findViewById(R.id.image)

    /**
     * In bind2, these price_hk and price_macau views get the attachment's rent, and the dt_price
     * views below get its price, whatever the field names say.
     */
    private val hkPriceText: AppCompatTextView = itemView.findViewById(R.id.price_hk)
    private val macauPriceText: AppCompatTextView = itemView.findViewById(R.id.price_macau)
    private val areaText: AppCompatTextView = itemView.findViewById(R.id.area_rent)
    private val districtText: AppCompatTextView = itemView.findViewById(R.id.district)
    private val typeText: AppCompatTextView = itemView.findViewById(R.id.type)
    private val deedText: AppCompatTextView = itemView.findViewById(R.id.deed)
    private val serialText: AppCompatTextView = itemView.findViewById(R.id.serial)
    private val areaGroup: LinearLayoutCompat = itemView.findViewById(R.id.area_group)
    private val houseGroup: LinearLayoutCompat = itemView.findViewById(R.id.house_group)

    private val hkRentText: AppCompatTextView = itemView.findViewById(R.id.dt_price_hk)
    private val macauRentText: AppCompatTextView = itemView.findViewById(R.id.dt_price_macau)

    /**
     * The position is read at click time. Code 6 marks the content tap here, where the IME360 row
     * uses 7, and code 1 marks the fail icon.
     */
    init {
        failView.setOnDebouncedClickListener {
            support.dispatchViewClick(it, bindingAdapterPosition, 1)
        }
        content.setOnDebouncedClickListener {
            support.dispatchViewClick(it, bindingAdapterPosition, 6)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun bind2(cell: Cell, payloads: List<Any>) {
        super.bind2(cell, payloads)
        // Only cells that are MessageItem are bound; for any other cell the views stay as they
        // were.
        if (cell !is MessageItem) return

        if (payloads.isNotEmpty() && payloads.contains("MESSAGE_SEND_STATUS")) {
            showSendStatus(itemView, cell.message.status)
            return
        }
        cell.bindNameAndAvatar(avatar, support.imageLoader, nameText)
        // The cast throws if the attachment is any other type.
        val data = cell.message.attachment as IMSaleAndRentAttachment
        // The image goes through loadImage, and nothing is loaded when imageLoader is null.
        support.imageLoader?.loadImage(picture, data.buildingImg)
        titleText.text = data.buildingTitle
        hkRentText.text = "HK \$${data.price.formatCount()}"
        macauRentText.text = "MOP \$${data.moPrice.formatCount()}"
        hkPriceText.text = "HK \$${data.rent.formatNumber()}"
        macauPriceText.text = "MOP \$${data.moRent.formatNumber()}"
        // Every field is written without a null or zero check; a propertyNo of 88 shows as #88.
        serialText.text = "#" + data.propertyNo
        areaText.text = "約" + data.grossArea.formatNumber()
        districtText.text = data.countF
        typeText.text = data.countT
        deedText.text = data.propertyUsage
        showSendStatus(itemView, cell.message.status)

        // Only the exact usage text 車位 hides both groups. The else branch shows them again so that
        // a reused holder does not keep them hidden.
        if (data.propertyUsage == "車位") {
            areaGroup.setGone()
            houseGroup.setGone()
        } else {
            areaGroup.setVisible()
            houseGroup.setVisible()
        }
    }
}
