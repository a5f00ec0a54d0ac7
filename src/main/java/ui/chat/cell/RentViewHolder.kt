/*
 * Shows a chat bubble for a rental listing. The constructor sends fail-icon taps (code 1) and
 * bubble taps (code 5) to CellCallbacks. bind2 fills in the sender, a watermarked building
 * picture, the title, prices in two currencies, the property number, gross area and usage texts,
 * then the send status. Last, it hides the area and layout rows for one usage value.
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
import app.util.addSmallGroupWatermark
import app.util.formatNumber
import app.util.setGone
import app.util.setOnDebouncedClickListener
import app.util.setVisible
import app.util.showSendStatus
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.ui.chat.custom.IMRentAttachment

internal class RentViewHolder(itemView: View, support: CellCallbacks) :
    CellViewHolder(itemView, support) {

    val failIcon: AppCompatImageView = itemView.findViewById(R.id.iv_msg_fail)
    val content: ConstraintLayout = itemView.findViewById(R.id.content)
    val avatar: ImageFilterView = itemView.findViewById(R.id.iv_avatar)
    val nameText: AppCompatTextView = itemView.findViewById(R.id.tv_name)
    val titleText: AppCompatTextView = itemView.findViewById(R.id.tv_title)
    val pictureView: AppCompatImageView = itemView.findViewById(R.id.iv_image)
    val priceHkText: AppCompatTextView = itemView.findViewById(R.id.tv_price_hk)
    val priceMopText: AppCompatTextView = itemView.findViewById(R.id.tv_price_mop)
    val approxPriceText: AppCompatTextView = itemView.findViewById(R.id.tv_approx_price)
    val descText: AppCompatTextView = itemView.findViewById(R.id.tv_desc)
    val extraText: AppCompatTextView = itemView.findViewById(R.id.tv_extra)
    val statusText: AppCompatTextView = itemView.findViewById(R.id.tv_status)
    val numberText: AppCompatTextView = itemView.findViewById(R.id.tv_number)
    /**
     * Both groups are shown or hidden together at the end of bind2, depending on propertyUsage.
     */
    private val areaGroup: LinearLayoutCompat = itemView.findViewById(R.id.groupArea)
    private val houseLayoutGroup: LinearLayoutCompat = itemView.findViewById(R.id.layoutGroup)

    init {
        failIcon.setOnDebouncedClickListener {
            support.dispatchViewClick(it, bindingAdapterPosition, 1)
        }
        content.setOnDebouncedClickListener {
            support.dispatchViewClick(it, bindingAdapterPosition, 5)
        }
    }

    /**
     * The lint check is suppressed because labels are joined from fixed prefixes and values rather
     * than string resources.
     */
    @SuppressLint("SetTextI18n")
    override fun bind2(cell: Cell, payloads: List<Any>) {
        super.bind2(cell, payloads)
        if (cell !is RentMessageItem) return
        // A status-only payload refreshes just the indicator and returns before the visibility
        // toggle, so the rows keep whatever visibility the last full bind set.
        if (payloads.isNotEmpty() && payloads.contains("MESSAGE_SEND_STATUS")) {
            showSendStatus(itemView, cell.message.status)
            return
        }
        cell.bindNameAndAvatar(avatar, support.imageLoader, nameText)
        val attachment = cell.message.attachment as IMRentAttachment
        support.imageLoader?.load(
            pictureView,
            attachment.buildingImg?.addSmallGroupWatermark()
        )
        titleText.text = attachment.buildingTitle
        // Each price gets its currency label, and the area gets the 約 prefix, ahead of the value
        // formatted by formatNumber.
        priceHkText.text = "HK $" + attachment.rent.formatNumber()
        priceMopText.text = "MOP $" + attachment.moRent.formatNumber()
        numberText.text = "#" + attachment.propertyNo
        approxPriceText.text = "約" + attachment.grossArea.formatNumber()
        descText.text = attachment.countF
        extraText.text = attachment.countT
        statusText.text = attachment.propertyUsage

        showSendStatus(itemView, cell.message.status)

        // Both branches set visibility explicitly because holders are recycled. Without the else,
        // a holder that last showed a 車位 (parking space) listing would keep the area and layout
        // rows hidden for the next rental.
        if (attachment.propertyUsage == "車位") {
            areaGroup.setGone()
            houseLayoutGroup.setGone()
        } else {
            areaGroup.setVisible()
            houseLayoutGroup.setVisible()
        }
    }
}
