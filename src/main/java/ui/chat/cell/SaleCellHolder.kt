/*
 * Binds a sale listing message row. Views are looked up once in the constructor, and two debounced
 * click handlers forward taps to the shared callbacks. On each bind the views are filled from the
 * message's IMSaleAttachment. bind2 acts only on GenericMessageItem cells. A "MESSAGE_SEND_STATUS"
 * payload refreshes only the send status and skips the full rebind.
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
import app.util.formatNumber
import app.util.formatCount
import app.util.setGone
import app.util.setOnDebouncedClickListener
import app.util.setVisible
import app.util.showSendStatus
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.ui.chat.custom.IMSaleAttachment

class SaleCellHolder(itemView: View, support: CellCallbacks) :
    CellViewHolder(itemView, support) {

    /**
     * The failure icon that showSendStatus toggles; tapping it is reported as click type 1.
     */
    private val failIcon: AppCompatImageView = itemView.findViewById(R.id.msg_view_status_fail)

    private val contentLayout: ConstraintLayout = itemView.findViewById(R.id.content)
    private val avatarView: ImageFilterView = itemView.findViewById(R.id.iv_avatar)
    private val nameView: AppCompatTextView = itemView.findViewById(R.id.tv_username)

    private val titleView: AppCompatTextView = itemView.findViewById(R.id.tv_building_title)
    private val pictureView: AppCompatImageView = itemView.findViewById(R.id.iv_house_img)
    private val areaView: AppCompatTextView = itemView.findViewById(R.id.tv_area)
    private val districtView: AppCompatTextView = itemView.findViewById(R.id.tv_dist_label)
    private val typeView: AppCompatTextView = itemView.findViewById(R.id.tv_type_label)
    private val labelView: AppCompatTextView = itemView.findViewById(R.id.tv_chat_label)
    private val numberView: AppCompatTextView = itemView.findViewById(R.id.chat_num)
    private val areaGroup: LinearLayoutCompat = itemView.findViewById(R.id.area_group)

    private val houseLayoutGroup: LinearLayoutCompat = itemView.findViewById(R.id.house_layout_group)
    private val hkPriceView: AppCompatTextView = itemView.findViewById(R.id.tv_sale_price_hk)
    private val mopPriceView: AppCompatTextView = itemView.findViewById(R.id.tv_sale_price_mop)

    /**
     * Reading bindingAdapterPosition inside the listener gives the position at tap time, so it
     * stays correct after items above are inserted or removed.
     */
    init {
        // click type codes: 1 = fail icon, 4 = sale content
        failIcon.setOnDebouncedClickListener {
            support.dispatchViewClick(it, bindingAdapterPosition, 1)
        }
        contentLayout.setOnDebouncedClickListener {
            support.dispatchViewClick(it, bindingAdapterPosition, 4)
        }
    }

    /**
     * Texts are built by string templates, hence the lint suppression.
     */
    @SuppressLint("SetTextI18n")
    override fun bind2(cell: Cell, payloads: List<Any>) {
        super.bind2(cell, payloads)
        if (cell is GenericMessageItem) {
            // A partial rebind keeps the current texts and image and updates only the status
            // views.
            if (payloads.isNotEmpty() && payloads.contains("MESSAGE_SEND_STATUS")) {
                showSendStatus(itemView, cell.message.status)
                return
            }
            cell.bindNameAndAvatar(
                avatarView,
                support.imageLoader,
                nameView
            )
            // Requires the attachment to be an IMSaleAttachment; any other attachment type throws
            // ClassCastException here.
            val data = cell.message.attachment as IMSaleAttachment
            support.imageLoader?.loadImage(pictureView, data.buildingImg)
            titleView.text = data.buildingTitle
            // The doubled dollar sign prints a literal "$" before the template, giving "HK $"
            // followed by the formatCount text of the price.
            hkPriceView.text = "HK $${data.price.formatCount()}"
            mopPriceView.text = "MOP $${data.moPrice.formatCount()}"
            numberView.text = "#${data.propertyNo}"
            // The area gets only the "約" prefix here, with no unit appended.
            areaView.text = "約${data.grossArea.formatNumber()}"
            districtView.text = data.countF
            typeView.text = data.countT
            labelView.text = data.propertyUsage

            // Runs on a full bind as well, so a recycled row never shows the previous message's
            // status.
            showSendStatus(itemView, cell.message.status)
            // Parking-space listings ("車位") hide the area and layout groups. The else branch shows
            // them again, because a recycled holder may still have them hidden from an earlier
            // parking-space row.
            if (data.propertyUsage == "車位") {
                areaGroup.setGone()
                houseLayoutGroup.setGone()
            } else {
                areaGroup.setVisible()
                houseLayoutGroup.setVisible()
            }
        }
    }
}
