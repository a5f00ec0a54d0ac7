/*
 * Binds a property-listing chat message, whose attachment is an IME360Attachment, into a row with
 * avatar, name, image, title and optional price, rent, area, room and phone groups. The holder
 * looks up its views once and sets up click dispatch for the fail icon and the content area, and
 * bind2 fills the views each time the adapter binds a cell. A bind that carries the
 * MESSAGE_SEND_STATUS payload refreshes only the send status. A full bind first picks the sell or
 * rent group from sellType, then hides each group whose value is empty, the literal "null" or
 * zero.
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
import com.cyrotor.centalinemacau.ui.chat.custom.IME360Attachment

class Ime360ViewHolder(itemView: View, support: CellCallbacks) :
    CellViewHolder(itemView, support) {
    /**
     * The fail icon is looked up in itemView, the layout that is shown.
     */
    private val failView: AppCompatImageView = itemView.findViewById(R.id.message_item_alert)
    private val content: ConstraintLayout = itemView.findViewById(R.id.content)
    private val avatar: ImageFilterView = itemView.findViewById(R.id.message_item_portrait_left)

    private val nameText: AppCompatTextView = itemView.findViewById(R.id.message_item_group_nickname)
    private val titleText: AppCompatTextView = itemView.findViewById(R.id.message_item_title)
    private val picture: AppCompatImageView = itemView.findViewById(R.id.image)


    private val sellGroup: LinearLayoutCompat = itemView.findViewById(R.id.sell_group)
    private val rentGroup: LinearLayoutCompat = itemView.findViewById(R.id.rent_group)
    private val areaGroup: LinearLayoutCompat = itemView.findViewById(R.id.ll_area)
    private val roomGroup: LinearLayoutCompat = itemView.findViewById(R.id.room_group)
    private val phoneGroup: LinearLayoutCompat = itemView.findViewById(R.id.phone_group)
    //售價
    private val hkPriceText: AppCompatTextView = itemView.findViewById(R.id.dt_price_hk)
    private val macauPriceText: AppCompatTextView = itemView.findViewById(R.id.dt_price_macau)
    //租金
    private val hkRentText: AppCompatTextView = itemView.findViewById(R.id.price_hk)
    private val macauRentText: AppCompatTextView = itemView.findViewById(R.id.price_macau)

    private val areaText: AppCompatTextView = itemView.findViewById(R.id.area_rent)
    private val roomText: AppCompatTextView = itemView.findViewById(R.id.district)
    private val phoneText: AppCompatTextView = itemView.findViewById(R.id.type)
    private val serialText: AppCompatTextView = itemView.findViewById(R.id.deed)

    /**
     * Both listeners read bindingAdapterPosition at click time, so the position sent is the row's
     * current one. The third argument, 1 for the fail icon and 7 for the content, tells the
     * receiver which view was tapped.
     */
    init {
        failView.setOnDebouncedClickListener {
            support.dispatchViewClick(it, bindingAdapterPosition, 1)
        }
        content.setOnDebouncedClickListener {
            support.dispatchViewClick(it, bindingAdapterPosition, 7)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun bind2(cell: Cell, payloads: List<Any>) {
        super.bind2(cell, payloads)
        if (cell !is Ime360MessageItem) return

        // A partial rebind for a status change skips the name, image and attachment work and
        // returns early.
        if (payloads.isNotEmpty() && payloads.contains("MESSAGE_SEND_STATUS")) {
            showSendStatus(itemView, cell.message.status)
            return
        }
        cell.bindNameAndAvatar(avatar,support.imageLoader,nameText)
        // The cast throws if the message carries any other attachment type.
        val data = cell.message.attachment as IME360Attachment
        support.imageLoader?.displayImage(picture, data.buildingImg)
        titleText.text = data.buildingTitle

        // Any sellType other than "S", null included, selects the rent group.
        if (data.sellType == "S"){
            sellGroup.setVisible()
            rentGroup.setGone()
        }else{
            sellGroup.setGone()
            rentGroup.setVisible()
        }
        // The literal string "null" is treated as missing. The price and rent are parsed as a
        // Double, so decimals are allowed.
        if (data.price != "null" && data.price != "" && data.price != null && data.price!!.length >0 && (data.price!!.toDouble() != 0.0)){
            hkPriceText.text = "HK \$${data.price.formatCount()}"
            macauPriceText.text = "MOP \$${data.moPrice.formatCount()}"
        }else{
            // The price and rent checks only ever hide groups and never show them. A sell listing
            // with price "0" therefore ends with both groups gone.
            sellGroup.setGone()
        }
        if (data.rent != "null" && data.rent != "" && data.rent != null){
            if (data.rent!!.length >0 && (data.rent!!.toDouble() != 0.0)){
                hkRentText.text = "HK \$${data.rent.formatNumber()}"
                macauRentText.text = "MOP \$${data.moRent.formatNumber()}"
            }else{
                rentGroup.setGone()
            }
        }else{
            rentGroup.setGone()
        }
        // This group is shown again first because a reused holder may still have it hidden from an
        // earlier row. The same reset comes before the room and phone groups.
        areaGroup.setVisible()
        if (data.grossArea != "null" && data.grossArea != ""){
            if (data.grossArea?.toDouble() != 0.0){
                areaText.text = "約" + data.grossArea.formatNumber()
            }else{
                areaGroup.setGone()
            }
        }else{
            areaGroup.setGone()
        }
        roomGroup.setVisible()
        if (data.countF != "null" && data.countF != ""){
            // countF is parsed with toInt, so it must be whole-number text such as "3", which is
            // shown unchanged; "0" hides the group. countT below follows the same rule.
            if (data.countF?.toInt() != 0){
                roomText.text = data.countF
            }else{
                roomGroup.setGone()
            }
        }else{
            roomGroup.setGone()
        }
        phoneGroup.setVisible()
        if (data.countT != "null" && data.countT != ""){
            if (data.countT?.toInt() != 0){
                phoneText.text = data.countT
            }else{
                phoneGroup.setGone()
            }
        }else{
            phoneGroup.setGone()
        }
        showSendStatus(itemView, cell.message.status)
        // propertyUsage is written outside any check, so it shows whatever text arrives.
        serialText.text = data.propertyUsage
    }

}
