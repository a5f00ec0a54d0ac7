/*
 * Shows a sale-and-rent property card in the chat list. The constructor looks up each child view
 * once and wires a debounced click on the content area. bind2 then fills those views from the
 * cell's message attachment each time the holder is bound or reused. The card mixes sale prices,
 * rent prices, property number, area and labels, and it hides two groups for one usage value.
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
import app.util.gone
import app.util.setOnDebouncedClickListener
import app.util.visible
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.ui.chat.custom.IMSaleAndRentAttachment

class SaleAndRentHolder(itemView: View, support: CellCallbacks) : CellViewHolder(itemView, support) {

    private val contentLayout = itemView.findViewById<ConstraintLayout>(R.id.content)
    private val avatarView = itemView.findViewById<ImageFilterView>(R.id.avatar)
    private val nameView = itemView.findViewById<AppCompatTextView>(R.id.name)

    private val priceHkView = itemView.findViewById<AppCompatTextView>(R.id.priceHK)
    private val priceMopView = itemView.findViewById<AppCompatTextView>(R.id.priceMOP)
    private val pictureView = itemView.findViewById<AppCompatImageView>(R.id.picture)

    private val oldPriceHkView = itemView.findViewById<AppCompatTextView>(R.id.oldPrice_hk)
    private val oldPriceMopView = itemView.findViewById<AppCompatTextView>(R.id.oldPrice_mo)
    private val houseNoView = itemView.findViewById<AppCompatTextView>(R.id.houseNo)
    private val estimateView = itemView.findViewById<AppCompatTextView>(R.id.estimate)
    private val titleView = itemView.findViewById<AppCompatTextView>(R.id.title)

    private val typeView = itemView.findViewById<AppCompatTextView>(R.id.type)
    private val districtView = itemView.findViewById<AppCompatTextView>(R.id.district)
    private val statusView = itemView.findViewById<AppCompatTextView>(R.id.status)
    private val areaGroup = itemView.findViewById<LinearLayoutCompat>(R.id.areaGroup)
    private val houseLayoutGroup = itemView.findViewById<LinearLayoutCompat>(R.id.houseLayoutGroup)

    /**
     * bindingAdapterPosition is read when the click fires, not here, so a recycled or moved holder
     * reports its current position. The fixed code 6 differs from the 4 and 8 passed by the sale
     * and shop holders.
     */
    init {
        contentLayout.setOnDebouncedClickListener {
            support.dispatchViewClick(it, bindingAdapterPosition, 6)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun bind2(cell: Cell, payloads: List<Any>) {
        super.bind2(cell, payloads)
        // Only a SaleAndRentItem gets its fields filled; any other cell gets just the base bind2.
        // The attachment must be an IMSaleAndRentAttachment, or the cast throws.
        if (cell is SaleAndRentItem) {
            val attachment = cell.message.attachment as IMSaleAndRentAttachment
            cell.bindNameAndAvatar(avatarView, support.imageLoader, nameView)
            // With a null imageLoader, the picture is not loaded here.
            support.imageLoader?.load(pictureView, attachment.buildingImg)
            priceHkView.text = "HK $" + attachment.price.formatCount()
            priceMopView.text = "MOP $" + attachment.moPrice.formatCount()
            oldPriceHkView.text = "HK $" + attachment.rent.formatNumber()
            oldPriceMopView.text = "MOP $" + attachment.moRent.formatNumber()
            houseNoView.text = "#" + attachment.propertyNo
            estimateView.text = "約" + attachment.grossArea.formatNumber()
            titleView.text = attachment.countF
            typeView.text = attachment.countT
            districtView.text = attachment.buildingTitle
            statusView.text = attachment.propertyUsage
            // Both branches set visibility because holders are reused: without the else, a card
            // bound after a 車位 card would keep its area and layout groups hidden.
            if (attachment.propertyUsage == "車位"){
                areaGroup.gone()
                houseLayoutGroup.gone()
            } else {
                areaGroup.visible()
                houseLayoutGroup.visible()
            }
        }
    }

}
