/*
 * Binds a shop listing message row from an IMShopAttachment. Views are found once in the
 * constructor, and debounced click handlers report the fail icon as type 1 and the content as type
 * 8. bind2 acts only on ShopMessageItem cells, and a "MESSAGE_SEND_STATUS" payload refreshes only
 * the send status. A sellType of "R", "租" or "放租" switches the labels and prices to rent. Every
 * other value, null included, shows the sale prices.
 */
package ui.chat.cell

import android.annotation.SuppressLint
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import app.util.formatNumber
import app.util.formatCount
import app.util.toScaledString

import app.util.setOnDebouncedClickListener
import app.util.showSendStatus
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.ui.chat.custom.IMShopAttachment

class ShopCellHolder(itemView: View, support: CellCallbacks) :
    CellViewHolder(itemView, support) {
    /**
     * Failure icon toggled by showSendStatus; taps on it are dispatched as type 1.
     */
    private val failIcon: AppCompatImageView = itemView.findViewById(R.id.msg_view_status_fail)

    private val contentLayout: ConstraintLayout = itemView.findViewById(R.id.content)
    private val avatarView: ImageFilterView = itemView.findViewById(R.id.iv_avatar)
    private val nameView: AppCompatTextView = itemView.findViewById(R.id.tv_username)

    private val titleView: AppCompatTextView = itemView.findViewById(R.id.tv_building_title)
    private val pictureView: AppCompatImageView = itemView.findViewById(R.id.iv_house_img)
    private val hkPriceView: AppCompatTextView = itemView.findViewById(R.id.tv_price_hk)
    private val mopPriceView: AppCompatTextView = itemView.findViewById(R.id.tv_price_mop)
    private val areaView: AppCompatTextView = itemView.findViewById(R.id.tv_area)
    private val labelView: AppCompatTextView = itemView.findViewById(R.id.tv_chat_label)
    private val numberView: AppCompatTextView = itemView.findViewById(R.id.chat_num)

    /**
     * The deal type and unit each appear twice, as a main label and a bracketed suffix label, and
     * both are rewritten on every full bind.
     */
    private val dealTypeView: AppCompatTextView = itemView.findViewById(R.id.tv_deal_type)
    private val dealTypeSuffixView: AppCompatTextView = itemView.findViewById(R.id.tv_deal_type_suffix)
    private val unitView: AppCompatTextView = itemView.findViewById(R.id.tv_deal_unit)
    private val unitSuffixView: AppCompatTextView = itemView.findViewById(R.id.tv_deal_unit_suffix)

    /**
     * bindingAdapterPosition is read when the tap happens, not when the listener is attached.
     */
    init {
        // click type codes: 1 = fail icon, 8 = shop content
        failIcon.setOnDebouncedClickListener {
            support.dispatchViewClick(it, bindingAdapterPosition, 1)
        }
        contentLayout.setOnDebouncedClickListener {
            support.dispatchViewClick(it, bindingAdapterPosition, 8)
        }
    }

    /**
     * Template-built texts, hence the lint suppression.
     */
    @SuppressLint("SetTextI18n")
    override fun bind2(cell: Cell, payloads: List<Any>) {
        super.bind2(cell, payloads)
        if (cell is ShopMessageItem) {
            // Payload-only rebind: the status views are updated and every other view keeps its
            // text.
            if (payloads.isNotEmpty() && payloads.contains("MESSAGE_SEND_STATUS")) {
                showSendStatus(itemView, cell.message.status)
                return
            }
            cell.bindNameAndAvatar(
                avatarView,
                support.imageLoader,
                nameView
            )
            // Requires an IMShopAttachment; any other attachment type throws ClassCastException.
            val data = cell.message.attachment as IMShopAttachment
            support.imageLoader?.loadImage(pictureView, data.buildingImg)
            titleView.text = data.buildingTitle
            // For example, sellType "租" gives isRent true, while "S", "售" or null give false.
            val isRent = data.sellType == "R" || data.sellType == "租" || data.sellType == "放租"
            if (isRent) {
                // The rent branch sets all four label views, giving "租", "(租", "元" and "元)".
                dealTypeView.text = "租"
                dealTypeSuffixView.text = "(租"
                unitView.text = "元"
                unitSuffixView.text = "元)"
                // Rent amounts always show two decimals, while sale prices use formatCount.
                hkPriceView.text = "HK $${data.rent.toScaledString(2)}"
                mopPriceView.text = "MOP $${data.moRent.toScaledString(2)}"
            } else {
                // The sale branch overwrites every view the rent branch touched, including
                // blanking the unit, so a recycled rent row leaves no rent labels behind.
                dealTypeView.text = "售"
                dealTypeSuffixView.text = "(售"
                unitView.text = ""
                unitSuffixView.text = ")"
                hkPriceView.text = "HK $${data.price.formatCount()}"
                mopPriceView.text = "MOP $${data.moPrice.formatCount()}"
            }
            numberView.text = "#${data.propertyNo}"
            labelView.text = data.propertyUsage
            // The area reads "約" + the formatNumber text + "呎".
            areaView.text = "約${data.grossArea.formatNumber()}呎"
            // Also called on a full bind, so a reused row never keeps the previous message's
            // status.
            showSendStatus(itemView, cell.message.status)
        }
    }
}
